/*
 * Wires fragment1's views from its root view: the banner, tab layout, ViewPager, text1, and the
 * two clickable rows line1 and fabu. Clicks on either row go to the fragment's clickView through a
 * debouncing listener. unbind nulls every field and removes both click listeners, and it throws if
 * called again after the target is cleared.
 */
package com.elvora.imbddk.myFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvora.imbddk.R;
import com.youth.banner.Banner;

public class fragment1_ViewBinding implements Unbinder {
    private fragment1 target;

    /**
     * Kept so that unbind can remove the click listeners, which hold a reference to the fragment.
     */
    private View line1View;
    private View fabuView;

    public fragment1_ViewBinding(final fragment1 target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
        View view;
        // The description names both the field and clickView, so a lookup failure reports both
        // bindings.
        view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'clickView'");
        target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
        line1View = view;
        // DebouncingOnClickListener drops a repeated click that arrives while the previous one is
        // still being handled, so a quick double tap calls clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fabu, "field 'fabu' and method 'clickView'");
        target.fabu = Utils.castView(view, R.id.fabu, "field 'fabu'", LinearLayout.class);
        fabuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        fragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tab_layout = null;
        target.frag_page = null;
        target.line1 = null;
        target.text1 = null;
        target.fabu = null;

        // Removing the listeners stops the views from keeping the unbound fragment reachable
        // through clickView.
        line1View.setOnClickListener(null);
        line1View = null;
        fabuView.setOnClickListener(null);
        fabuView = null;
    }
}
