/*
 * Edits one piece of user text stored in the "mydata" preferences under the key "editText". The
 * field opens with the stored value, or with the default 请输入文字 when nothing is stored. The confirm
 * button writes the field back and then finishes the host activity. An empty field is saved as
 * that same default, so this fragment never stores an empty string.
 */
package com.prirozo.hanzi.ChangeFontAndWenZi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.prirozo.hanzi.BaseFragment;
import com.prirozo.hanzi.R;

public class MytexFragment extends BaseFragment {

    private ImageButton trueBut;
    private EditText editText;

    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mytexframeng_xml, container, false);
        trueBut = view.findViewById(R.id.trueBut);
        editText = view.findViewById(R.id.editText);

        context = this.getContext();
        sharedPreferences = context.getSharedPreferences("mydata", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // The default argument covers a missing key, so str is never null here.
        String str = sharedPreferences.getString("editText", "请输入文字");
        if (str.equals("请输入文字")){
            editText.setText("请输入文字");
        }else {
            editText.setText(sharedPreferences.getString("editText", "请输入文字"));
        }

        trueBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText.length()==0){
                    editor.putString("editText","请输入文字");
                    editor.commit();
                }else {
                    editor.putString("editText", String.valueOf(editText.getText()));
                    // commit writes synchronously before finish() is called, so whatever reads
                    // "editText" next sees the new value.
                    editor.commit();
                }
                getActivity().finish();
            }
        });

        return view;
    }
}
