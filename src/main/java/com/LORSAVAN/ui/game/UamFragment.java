/*
 * Builds a short preset screen whose three buttons each read a text asset under "uam/" as bytes
 * and pass those bytes to FileUtils.uam. A separate reset button calls FileUtils.Reset. Both
 * behave only when the shared VIP gate passes: a non-VIP user with the task or card switch on gets
 * the VIP dialog instead. As with the other screens, the root view is inflated once, cached and
 * reused.
 */
package com.LORSAVAN.ui.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.LORSAVAN.App;
import com.LORSAVAN.BaseFragment;
import com.LORSAVAN.databinding.FragmentUamBinding;
import com.LORSAVAN.utils.FileUtils;
import com.LORSAVAN.utils.Utils;

public class UamFragment extends BaseFragment {

    private View view;
    private FragmentUamBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            // Reusing the cached root requires detaching it from its previous parent first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            binding = FragmentUamBinding.inflate(getLayoutInflater());
            view = binding.getRoot();
            initView();
        }

        return view;
    }

    private void initView() {
        binding.tvTitle7.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle7.setTypeface(getFonts_Puhuitis());
        binding.tvHy.setTypeface(getFonts_Puhuitis());
        binding.tvPsTitle.setTypeface(getFonts_Puhuitis());
        binding.tvFonts5.setTypeface(getFonts_Puhuitis());
        binding.tvFonts6.setTypeface(getFonts_Puhuitis());
        binding.tvPsTitle2.setTypeface(getFonts_Puhuitis());
        binding.tvFonts7.setTypeface(getFonts_Puhuitis());
        binding.tvFonts8.setTypeface(getFonts_Puhuitis());

        // The button at index i reads "uam/" + files_1[i] + ".txt"; the content goes on as raw
        // bytes rather than as a String.
        View[] views_1 = {binding.hi71, binding.hi72, binding.hi73};
        String[] files_1 = {"流畅+60", "流畅+120", "超高清+120"};
        for (int i = 0; i < views_1.length; i++) {
            // Fixed copy of the index for the lambda to capture.
            int ii = i;
            views_1[i].setOnClickListener(v -> {
                if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                    Utils.VipDialog(getActivity());
                else FileUtils.uam(getActivity(),getTxtBytes("uam/" + files_1[ii] + ".txt"));
            });
        }

        // Same reset action and gate as the reset buttons on the other game screens.
        binding.hi63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                    Utils.VipDialog(getActivity());
                else FileUtils.Reset(getActivity());
            }
        });

    }
}
