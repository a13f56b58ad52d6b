/*
 * Builds a screen of presets for one fixed game package, identified by ig_packageName. One group
 * of buttons loads text assets under "home/" and hands them to FileUtils.UC, and another group
 * copies a numbered asset under "tool/" into the game's Active.sav. On Android 11 and later that
 * write goes through AndroidDataUtils and needs a per-package grant. Each action sits behind the
 * same VIP gate used by the other game screens.
 */
package com.LORSAVAN.ui.game;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.LORSAVAN.App;
import com.LORSAVAN.BaseFragment;
import com.LORSAVAN.databinding.FragmentIgBinding;
import com.LORSAVAN.utils.AndroidDataUtils;
import com.LORSAVAN.utils.FileUtils;
import com.LORSAVAN.utils.Utils;

public class IgFragment extends BaseFragment {
    private View view;
    private FragmentIgBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is built once; a reused root must first be detached from its previous parent
        // before being returned.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            binding = FragmentIgBinding.inflate(getLayoutInflater());
            view = binding.getRoot();
            initView();
        }

        return view;
    }

    private void initView() {
        binding.tvTitle4.setTypeface(getFonts_Puhuitis());
        binding.tvTitle5.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle5.setTypeface(getFonts_Puhuitis());
        binding.tvMinTitle4.setTypeface(getFonts_Puhuitis());
        binding.tvHy.setTypeface(getFonts_Puhuitis());
        binding.tvPsTitle.setTypeface(getFonts_Puhuitis());
        binding.tvPsTitle2.setTypeface(getFonts_Puhuitis());
        binding.tvFonts5.setTypeface(getFonts_Puhuitis());
        binding.tvFonts6.setTypeface(getFonts_Puhuitis());
        binding.tvFonts7.setTypeface(getFonts_Puhuitis());
        binding.tvFonts8.setTypeface(getFonts_Puhuitis());
        binding.tvPsTitle3.setTypeface(getFonts_Puhuitis());
        binding.tvFonts10.setTypeface(getFonts_Puhuitis());
        binding.tvFonts11.setTypeface(getFonts_Puhuitis());

        // Parallel arrays again: the button at index i loads "home/" + files_1[i] + ".txt" and
        // calls the three-argument UC with false.
        View[] views_1 = {binding.hi41, binding.hi42, binding.hi43, binding.hi44};
        String[] files_1 = {"流畅60", "流畅120", "超高清60", "超高清120"};
        for (int i = 0; i < views_1.length; i++) {
            // Loop-local copy so the lambda captures a fixed index instead of the changing loop
            // variable.
            int ii = i;
            views_1[i].setOnClickListener(v -> {
                if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                    Utils.VipDialog(getActivity());
                else FileUtils.UC(getActivity(), getTxtContent("home/" + files_1[ii] + ".txt"), false);
            });
        }


        binding.hi63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
                    Utils.VipDialog(getActivity());
                else FileUtils.Reset(getActivity());
            }
        });

        // Buttons hi51 to hi55 pass the asset names "3" to "7", and writeSav applies the VIP gate
        // itself.
        binding.hi51.setOnClickListener(v -> {
            writeSav("3");
        });

        binding.hi52.setOnClickListener(v -> {
            writeSav("4");
        });

        binding.hi53.setOnClickListener(v -> {
            writeSav("5");
        });

        binding.hi54.setOnClickListener(v -> {
            writeSav("6");
        });

        binding.hi55.setOnClickListener(v -> {
            writeSav("7");
        });

    }

    /**
     * Must be declared before ig_path, because field initializers run in source order and ig_path
     * reads this value while being built.
     */
    private String ig_packageName = "com.tencent.ig";
    /**
     * Built once at construction from the external storage root plus the package's data folder,
     * ending in a slash so the file name can be appended.
     */
    private String ig_path = Environment.getExternalStorageDirectory() + "/Android/data/" + ig_packageName + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/SaveGames/";
    private void writeSav(String path) {
        if (!App.getInfo().isVip() && (App.getInfo().isTask_switch() || App.getInfo().isCard_switch()))
            Utils.VipDialog(getActivity());
        else {
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("保存中...");  //设置内容
            progressDialog.setIndeterminate(false);  //设置不是模糊对话框
            progressDialog.setCancelable(true);  //设置对话框可取消
            progressDialog.show();

            // For example, path "3" reads the asset "tool/3", and its text becomes the whole
            // content of Active.sav.
            String content = Utils.getTxtContent(getContext(), "tool/" + path);

            // From API 30 on, the data folder needs a separate grant for this package; without it
            // the grant is requested, the dialog closed, and the method returns before writing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//安卓11及以上需单独授权访问data目录
                if (!AndroidDataUtils.isPermission(getContext(), ig_packageName)) {
                    AndroidDataUtils.requestPermission(getActivity(), ig_packageName);
                    toast("请点击下方蓝色按钮进行授权！");
                    progressDialog.dismiss();
                    return;
                } else AndroidDataUtils.writeFile(getActivity(), ig_path + "Active.sav", ig_packageName, content);
            } else FileUtils.writeFile(ig_path + "Active.sav", content);

            // The dialog closes and the success toast appears 500 ms after either write path has
            // been taken.
            new Handler().postDelayed(new Runnable() {  //0.5秒后关闭ProgressDialog
                @Override
                public void run() {
                    progressDialog.dismiss();
                    toast("保存成功");
                }
            }, 500);
        }
    }

}
