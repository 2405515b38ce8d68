/*
 * Shows a titled list of strings in a dialog and reports which row was tapped. Callers set the
 * listener, title and list, then call build, which inflates dialog_list, fills the title, wraps
 * the strings in a DialogListAdapter and wires the row click. show comes after build. A tap passes
 * the row position to the listener and then closes the dialog.
 */
package com.lanmezo.giraffe.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.interfaces.OnDialogNotificationList;
import com.lanmezo.giraffe.ui.adapter.DialogListAdapter;
import com.lanmezo.giraffe.ui.view.GRFTextView;

import java.util.ArrayList;

public class ListCustomDialog extends Dialog {

    private ArrayList<String> lista;
    private DialogListAdapter adapter;
    private String titulo;

    private OnDialogNotificationList listener;

    public ListCustomDialog(Context context) {

        super(context);

    }

    public void setListener(OnDialogNotificationList listener){

        this.listener = listener;
    }

    public void setTitulo(String titulo){

        this.titulo = titulo;

    }

    public void setLista(ArrayList<String> lista) {

        this.lista = lista;

    }

    /**
     * Title and list are read now, so setters called afterwards do not change a dialog already
     * built; the listener field is read at tap time instead.
     */
    public void build(){

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated without a parent, so layout parameters declared on the layout's root are not
        // applied.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list, null );

        setContentView(contentView);


        GRFTextView txtTitulo = (GRFTextView)contentView.findViewById(R.id.txtDialogListTitulo);
        // Found through the dialog rather than contentView, which works only because
        // setContentView has already run.
        ListView lvLista = (ListView)findViewById(R.id.lvDialogList);

        adapter = new DialogListAdapter(getContext(), lista);

        txtTitulo.setText(titulo);
        lvLista.setAdapter(adapter);

        lvLista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position is the row index into lista as handed to the adapter.
                listener.actionItemClick(position);
                ListCustomDialog.this.dismiss();

            }
        });

        // Clears the window's default background so only the inflated layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

}
