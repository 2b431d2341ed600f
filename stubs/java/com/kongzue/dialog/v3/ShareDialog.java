/** Stand-in for Kongzue DialogV3 (not served): only what this app calls. */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.kongzue.dialog.util.BaseDialog;

import java.util.List;

/**
 * A list of share targets (icon and name) at the bottom of the screen. A tap calls the listener;
 * returning false closes the dialog, true keeps it open.
 */
public class ShareDialog extends BaseDialog {

    public static ShareDialog show(AppCompatActivity context, List<Item> items, OnItemClickListener listener) {
        ShareDialog shareDialog = new ShareDialog();
        ArrayAdapter<Item> adapter = new ArrayAdapter<Item>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Item item = getItem(position);
                view.setText(item.text);
                view.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
                view.setCompoundDrawablePadding(view.getPaddingLeft());
                return view;
            }
        };
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setAdapter(adapter, null)
                .setNegativeButton("取消", null)
                .create();
        alertDialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
            if (listener == null || !listener.onClick(shareDialog, position, items.get(position))) {
                shareDialog.doDismiss();
            }
        });
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        shareDialog.showDialog(alertDialog);
        return shareDialog;
    }

    public interface OnItemClickListener {
        boolean onClick(ShareDialog shareDialog, int index, Item item);
    }

    public static class Item {
        public Drawable icon;
        public String text;

        public Item(Context context, int iconResId, String text) {
            this.icon = ContextCompat.getDrawable(context, iconResId);
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
