/*
 * Handles clicks on home-screen items by opening VinfoActivity for one entry of the model's info
 * list, with the list position picked by the mode given at construction. The mode, fragment and
 * model are fixed in the constructor, but the list itself is read anew on every click. Modes 0 to
 * 3, 5 and 6 use position 0, modes 4 and 7 use position 1, and mode 8 uses position 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrolin.drasazo.home.HomeFragment;
import com.norrolin.drasazo.home.vinfo.VinfoActivity;
import com.norrolin.drasazo.model.home.HBModel;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches on mode, so one listener class serves several home-screen items of the fragment.
 */
public final class HomeItemClickListener2 implements View.OnClickListener {
    /**
     * Used only as the switch key in onClick; for example mode 7 reads infos.get(1) and mode 8
     * reads infos.get(2).
     */
    public final int mode;
    /**
     * Supplies both the context for building the intent and the startActivity call that launches
     * it.
     */
    public final HomeFragment fragment;
    /**
     * Read at click time rather than at construction, so any change to its list before the click
     * is what gets used.
     */
    public final HBModel model;

    /**
     * The caller must pass a mode from 0 to 8; onClick throws for any other value.
     */
    public HomeItemClickListener2(int mode, HomeFragment fragment, HBModel model) {
        this.mode = mode;
        this.fragment = fragment;
        this.model = model;
    }

    // Each case opens the info screen for the item at a fixed position of the model's list.
    @Override
    public final void onClick(View view) {
        // Every case builds the intent the same way and differs only in the list index passed to
        // get.
        switch (mode) {
            case 0: {
                Intent intent = new Intent(fragment.getContext(), VinfoActivity.class);
                List<HBModel.InfosBean> infos = model.getInfos();
                // A null list ends the click here: Intrinsics.throwNpe throws, so the following
                // throw null never runs and only satisfies the compiler's flow checks.
                if (infos == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Position 0 needs a list with at least one entry, otherwise get throws an
                // IndexOutOfBoundsException before any screen opens; the id travels under the key
                // "vIID".
                intent.putExtra("vIID", infos.get(0).getId());
                // The extra is put before this call, so the launched screen receives the id with
                // the intent.
                fragment.startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent(fragment.getContext(), VinfoActivity.class);
                List<HBModel.InfosBean> infos = model.getInfos();
                if (infos == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                intent.putExtra("vIID", infos.get(0).getId());
                fragment.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(fragment.getContext(), VinfoActivity.class);
                List<HBModel.InfosBean> infos = model.getInfos();
                if (infos == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                intent.putExtra("vIID", infos.get(0).getId());
                fragment.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(fragment.getContext(), VinfoActivity.class);
                List<HBModel.InfosBean> infos = model.getInfos();
                if (infos == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                intent.putExtra("vIID", infos.get(0).getId());
                fragment.startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(fragment.getContext(), VinfoActivity.class);
                List<HBModel.InfosBean> infos = model.getInfos();
                if (infos == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Mode 4 needs at least two entries in the list because it reads position 1.
                intent.putExtra("vIID", infos.get(1).getId());
                fragment.startActivity(intent);
                break;
            }
            case 5: {
                Intent intent = new Intent(fragment.getContext(), VinfoActivity.class);
                List<HBModel.InfosBean> infos = model.getInfos();
                if (infos == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                intent.putExtra("vIID", infos.get(0).getId());
                fragment.startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = new Intent(fragment.getContext(), VinfoActivity.class);
                List<HBModel.InfosBean> infos = model.getInfos();
                if (infos == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                intent.putExtra("vIID", infos.get(0).getId());
                fragment.startActivity(intent);
                break;
            }
            case 7: {
                Intent intent = new Intent(fragment.getContext(), VinfoActivity.class);
                List<HBModel.InfosBean> infos = model.getInfos();
                if (infos == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Mode 7 shares position 1 with mode 4, so both open the same entry.
                intent.putExtra("vIID", infos.get(1).getId());
                fragment.startActivity(intent);
                break;
            }
            case 8: {
                Intent intent = new Intent(fragment.getContext(), VinfoActivity.class);
                List<HBModel.InfosBean> infos = model.getInfos();
                if (infos == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Mode 8 is the only case that reads position 2, so it needs a list of three or
                // more entries.
                intent.putExtra("vIID", infos.get(2).getId());
                fragment.startActivity(intent);
                break;
            }
            // An unknown mode throws a NullPointerException here, so unmapped values
            // fail loudly.
            default:
                throw null;
        }
    }
}
