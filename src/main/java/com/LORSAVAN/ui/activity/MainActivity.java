package com.LORSAVAN.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.LORSAVAN.App;
import com.LORSAVAN.R;
import com.LORSAVAN.databinding.ActivityMainBinding;
import com.LORSAVAN.ui.fragment.ToolFragment;
import com.LORSAVAN.ui.game.HdFragment;
import com.LORSAVAN.ui.game.IgFragment;
import com.LORSAVAN.ui.game.UamFragment;
import com.LORSAVAN.utils.AndroidDataUtils;

public class MainActivity extends FragmentActivity {
    private final Fragment[] pages = {new HdFragment(), new IgFragment(), new UamFragment(), new ToolFragment()};
    private final String[] packageNames = {"com.tencent.tmgp.pubgmhd", "com.tencent.ig", "com.tencent.mf.uam", null};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null); // 每次从工具页开始，不恢复旧页面
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TextView[] tabs = {binding.tabHd, binding.tabIg, binding.tabUam, binding.tabTool};
        for (int i = 0; i < tabs.length; i++) {
            int ii = i;
            tabs[i].setOnClickListener(v -> {
                for (TextView tab : tabs) tab.setAlpha(tab == v ? 1 : 0.5f);
                if (packageNames[ii] != null) App.setGamePackageName(packageNames[ii]);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment page : getSupportFragmentManager().getFragments()) transaction.detach(page);
                (pages[ii].getFragmentManager() == null ? transaction.add(R.id.fl_main, pages[ii]) : transaction.attach(pages[ii])).commit();
            });
        }
        binding.tabTool.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AndroidDataUtils.onActivityResult(this, requestCode, resultCode, data);
    }
}
