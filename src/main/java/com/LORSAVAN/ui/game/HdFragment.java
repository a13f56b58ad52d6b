/*
 * Builds a screen of preset buttons that apply graphics settings for the selected game. Each
 * button loads a named text asset under "home/" and passes its content to a FileUtils routine, or
 * it writes a save file, opens the custom code screen, or resets. Every handler first applies the
 * same gate: when the user is not VIP and either the task switch or the card switch is on, a VIP
 * dialog is shown and nothing else happens. The root view is inflated once and cached, so the
 * listeners are attached only a single time.
 */
package com.LORSAVAN.ui.game;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.LORSAVAN.App;
import com.LORSAVAN.BaseFragment;
import com.LORSAVAN.databinding.FragmentHdBinding;
import com.LORSAVAN.ui.activity.DiyCodeActivity;
import com.LORSAVAN.utils.FileUtils;
import com.LORSAVAN.utils.Utils;

public class HdFragment extends BaseFragment {

    /**
     * Cached root view; onCreateView returns it again on later calls, so initView is not repeated.
     */
    private View view;
    private FragmentHdBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            // The cached root must be removed from its old parent, because a View cannot be
            // attached to two containers.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            binding = FragmentHdBinding.inflate(getLayoutInflater());
            view = binding.getRoot();
            initView();
        }

        return view;
    }

    private void initView() {
        binding.tvTitle1.setTypeface(getFonts_Puhuitis());
        binding.tvTitle2.setTypeface(getFonts_Puhuitis());
        binding.tvTitle3.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle1.setTypeface(getFonts_Puhuitis());
        binding.tvTitle5.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle5.setTypeface(getFonts_Puhuitis());
        binding.tvTitle6.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle6.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle2.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle3.setTypeface(getFonts_Puhuitis());
        binding.tvPsTitle.setTypeface(getFonts_Puhuitis());
        binding.tvPsTitle2.setTypeface(getFonts_Puhuitis());
        binding.tvFonts5.setTypeface(getFonts_Puhuitis());
        binding.tvFonts6.setTypeface(getFonts_Puhuitis());
        binding.tvFonts7.setTypeface(getFonts_Puhuitis());
        binding.tvFonts8.setTypeface(getFonts_Puhuitis());
        binding.tvHy.setTypeface(getFonts_Puhuitis());


        // views_1 and files_1 are parallel arrays: the button at index i loads "home/" +
        // files_1[i] + ".txt", so hi13 loads the third name.
        View[] views_1 = {binding.hi11, binding.hi12, binding.hi13, binding.hi14, binding.hi15};
        String[] files_1 = {"流畅120", "均衡120", "高清120", "HDR120", "超高清120"};
        for (int i = 0; i < views_1.length; i++) {
            // Copied into a loop-local because the click listener may only capture effectively
            // final locals, and i itself keeps changing.
            int ii = i;
            views_1[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gate example: a non-VIP user with both switches off passes straight to the
                    // action, while a non-VIP user with either switch on only sees the VIP dialog;
                    // a VIP user always passes.
                    if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                        Utils.VipDialog(getActivity());
                    else FileUtils.UC(getActivity(), getTxtContent("home/" + files_1[ii] + ".txt"));
                }
            });
        }

        // Same index pairing as the first group, with the loaded content handed to FileUtils.EC2
        // instead of FileUtils.UC.
        View[] views_2 = {binding.hi21, binding.hi22, binding.hi23, binding.hi24};
        String[] files_2 = {"渣机", "电竞", "清晰", "风景"};
        for (int i = 0; i < views_2.length; i++) {
            int ii = i;
            views_2[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                        Utils.VipDialog(getActivity());
                    else FileUtils.EC2(getActivity(), getTxtContent("home/" + files_2[ii] + ".txt"));
                }
            });
        }

        // Third group, also index-paired and handled by FileUtils.EC2, with five buttons and five
        // asset names.
        View[] views_3 = {binding.hi31, binding.hi32, binding.hi33, binding.hi34, binding.hi35};
        String[] files_3 = {"流畅60", "均衡60", "高清60", "HDR60", "超高清60"};
        for (int i = 0; i < views_3.length; i++) {
            int ii = i;
            views_3[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                        Utils.VipDialog(getActivity());
                    else FileUtils.EC2(getActivity(), getTxtContent("home/" + files_3[ii] + ".txt"));
                }
            });
        }

        // Passes the fixed value 2 to FileUtils.writeSav instead of loading a named asset.
        binding.hi61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                    Utils.VipDialog(getActivity());
                else FileUtils.writeSav(getActivity(),2);
            }
        });

        // After the gate, this button opens DiyCodeActivity rather than applying a preset.
        binding.hi62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                    Utils.VipDialog(getActivity());
                else toActivity(DiyCodeActivity.class);
            }
        });


        // Runs FileUtils.Reset for the current activity once the gate passes.
        binding.hi63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                    Utils.VipDialog(getActivity());
                else FileUtils.Reset(getActivity());
            }
        });

        binding.hi51.setOnClickListener(v -> {
            if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                Utils.VipDialog(getActivity());
            else {
                // After the gate this handler only shows a cancelable progress dialog, which the
                // delayed task below closes.
                final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("保存中...");  //设置内容
                progressDialog.setIndeterminate(false);  //设置不是模糊对话框
                progressDialog.setCancelable(true);  //设置对话框可取消
                progressDialog.show();

                // After 500 ms on the main thread the dialog is dismissed and a success toast is
                // shown.
                new Handler().postDelayed(new Runnable() {  //0.5秒后关闭ProgressDialog
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        toast("保存成功");
                    }
                }, 500);
            }
        });

        // Applies the same asset as the last button of the first group, through FileUtils.UC.
        binding.hi52.setOnClickListener(v -> {
            if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                Utils.VipDialog(getActivity());
            else FileUtils.UC(getActivity(), getTxtContent("home/超高清120.txt"));
        });
    }
}
