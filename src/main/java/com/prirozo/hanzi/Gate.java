package com.prirozo.hanzi;

/**
 * The element type of LianZiActivity's gates list. Nothing reads or fills that list, so no member
 * of it is used.
 */
public class Gate {
}
