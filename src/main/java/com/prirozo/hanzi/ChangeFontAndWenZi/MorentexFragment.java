/*
 * Fills a list from the morentex string array through a stock one-line adapter and, on a tap,
 * stores the chosen entry in shared preferences before finishing the host activity, whose caller
 * then practises that text as its characters.
 */
package com.prirozo.hanzi.ChangeFontAndWenZi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.prirozo.hanzi.BaseFragment;
import com.prirozo.hanzi.R;

/**
 * Preset texts. A tap saves that text under "editText" in "mydata", as MytexFragment does, and
 * closes the host activity.
 */
public class MorentexFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout's root is the ListView itself, so it is cast and returned directly;
        // attachToRoot is false because the fragment manager attaches the view.
        ListView listView = (ListView) inflater.inflate(R.layout.morentexframeng_xml, container, false);
        // The adapter is built from this same array, so a tapped position indexes straight into
        // it.
        final String[] texts = getResources().getStringArray(R.array.morentex);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // commit writes synchronously, so the text is stored before finish returns control
                // to the caller.
                getContext().getSharedPreferences("mydata", Context.MODE_PRIVATE).edit()
                        .putString("editText", texts[position]).commit();
                getActivity().finish();
            }
        });
        return listView;
    }
}
