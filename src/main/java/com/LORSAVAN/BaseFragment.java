package com.LORSAVAN;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.LORSAVAN.utils.Utils;

public class BaseFragment extends Fragment {
    private Typeface puhuiti;

    public Typeface getFonts_Puhuitis() {
        if (puhuiti == null) puhuiti = Typeface.createFromAsset(requireContext().getAssets(), "fonts/PuHuiTi.ttf");
        return puhuiti;
    }

    public String getTxtContent(String path) {
        return Utils.getTxtContent(requireContext(), path);
    }

    public byte[] getTxtBytes(String path) {
        return Utils.getTxtBytes(requireContext(), path);
    }

    public void openApp(String packageName) {
        Intent intent = requireContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) toast("未安装该游戏");
        else startActivity(intent);
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(requireContext(), cls));
    }

    public void toast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    protected TextView titleView(String title) {
        TextView view = new TextView(requireContext());
        view.setText(title);
        view.setTypeface(getFonts_Puhuitis());
        return view;
    }
}
