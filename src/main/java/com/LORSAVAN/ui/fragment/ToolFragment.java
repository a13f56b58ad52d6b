/*
 * Hosts a two-page ViewPager of tool screens under a pair of text tabs, with a sliding indicator
 * view and a button that launches the currently chosen game. The root view is inflated once and
 * cached, so later onCreateView calls reuse it, and initView runs only on that first inflation.
 * Tab clicks and page swipes both drive the same pager, and its page-change listener keeps the tab
 * colours and the indicator margin in step with it.
 */
package com.LORSAVAN.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.LORSAVAN.App;
import com.LORSAVAN.BaseFragment;
import com.LORSAVAN.databinding.FragmentToolBinding;

import java.util.ArrayList;
import java.util.List;

public class ToolFragment extends BaseFragment {
    /**
     * Cached root view, kept across view re-creation so the layout and its listeners are built
     * only once per fragment instance.
     */
    private View view;
    private FragmentToolBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View may have only one parent, so a reused root must be detached from its previous
        // container before it is returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Inflated with no parent; the container passed to onCreateView attaches it
            // afterwards.
            binding = FragmentToolBinding.inflate(getLayoutInflater());
            view = binding.getRoot();
            initView();
        }

        return view;
    }

    private void initView() {
        binding.tvToolMaxTitle.setTypeface(getFonts_Puhuitis());
        binding.tvToolsMinTitle.setTypeface(getFonts_Puhuitis());
        binding.tvToolChao.setTypeface(getFonts_Puhuitis());
        binding.tvToolCan.setTypeface(getFonts_Puhuitis());
        binding.tvToolZun.setTypeface(getFonts_Puhuitis());


        // Each tab index matches the position of its page in the fragments list below: this tab
        // selects page 0 and the next selects page 1.
        binding.tvToolCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.vpToolPage.setCurrentItem(0);//显示fragment
            }
        });
        binding.tvToolZun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.vpToolPage.setCurrentItem(1);//显示fragment
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width in pixels, read once here and later used by the indicator arithmetic in
        // onPageScrolled.
        mWidth = dm.widthPixels;

        // List order is page order: position 0 is the parameter simulator and position 1 is the
        // collimator assistant, and getItem hands back these same instances.
        final List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new ToolParameterSimulatorFragment());
        fragments.add(new ToolCollimatorAssistantFragment());

        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().commit();
        // With this behaviour only the page being shown reaches the resumed state, and the pages
        // live in the child fragment manager so they follow this fragment's lifecycle.
        binding.vpToolPage.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        binding.vpToolPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Worked example: a 1080 px wide screen at density 3 gives dip2px(10) = 30, so
                // width = 1080 - 60 = 1020, tabLineLength = 510 and shift = 255.
                int width = mWidth - (dip2px(getActivity(), 10)) * 2;
                //将屏幕分为两段 每一段为一个导航按钮的宽度
                int tabLineLength = width / 2;

                int shift = tabLineLength / 2; //获取到右移的距离
                int mark = positionOffsetPixels / 2; //获取当前移动距离
                // The margin is only recomputed while position is 0, that is while dragging
                // between the first and second page; the left margin of cvBiaos is then shift plus
                // half of the pixel offset.
                if (0 == position) {
                    margin(binding.cvBiaos, shift + mark, 0, 0, 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab's text turns white and the other tab takes the second colour.
                if (position == 0) {
                    binding.tvToolCan.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvToolZun.setTextColor(Color.parseColor("#FFCC80"));

                } else if (position == 1) {
                    binding.tvToolCan.setTextColor(Color.parseColor("#FFCC80"));
                    binding.tvToolZun.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.cvOpenGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String gamePackageName = App.getGamePackageName();
                // A null or empty package name means no game has been chosen, so a toast is shown
                // instead of launching anything.
                if (TextUtils.isEmpty(gamePackageName))
                    Toast.makeText(requireContext(), "未选择游戏", Toast.LENGTH_SHORT).show();
                else openApp(gamePackageName);
            }
        });
    }

    /**
     * Zero until initView runs; the scroll listener depends on it having been set first.
     */
    private int mWidth;

    /**
     * dip转pix
     **/
    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public void margin(View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left unchanged, and requestLayout makes
        // the new margins take effect on the next layout pass.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

}
