/*
 * A dialog that lists an ad's dislike reasons by name in a ListView. A tap on row n passes the
 * n-th option to the listener set through setOnDislikeItemClick and then dismisses the dialog. The
 * ad the reasons belong to is only stored in materialMeta, for callers to read.
 */
package com.norrolin.adtotal.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import vendor.ads.open.sdk.DislikeOption;
import vendor.ads.open.sdk.core.model.MaterialMeta;

/**
 * Lists an ad's dislike reasons; picking one tells the listener and closes the dialog.
 */
public class DislikeDialog extends Dialog {
    /**
     * Written only through setMaterialMeta; nothing in the dialog reads it.
     */
    public MaterialMeta materialMeta;
    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Activity activity, List<DislikeOption> options) {
        super(activity);
        // names keeps the order of options, so a row's position is also that option's index in
        // options.
        List<String> names = new ArrayList<>();
        for (DislikeOption option : options) {
            names.add(option.getName());
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // With no listener set, a tap still dismisses the dialog.
            if (onDislikeItemClick != null) {
                onDislikeItemClick.onItemClick(options.get(position));
            }
            dismiss();
        });
        setContentView(list);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick listener) {
        onDislikeItemClick = listener;
    }

    /**
     * The ad the reasons belong to.
     */
    public void setMaterialMeta(MaterialMeta meta) {
        materialMeta = meta;
    }

    public interface OnDislikeItemClick {
        void onItemClick(DislikeOption option);
    }
}
