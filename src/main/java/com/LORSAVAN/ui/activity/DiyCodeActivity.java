package com.LORSAVAN.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.LORSAVAN.databinding.ActivityDiyCodeBinding;
import com.LORSAVAN.utils.AndroidDataUtils;
import com.LORSAVAN.utils.FileUtils;

public class DiyCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDiyCodeBinding binding = ActivityDiyCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnApply.setOnClickListener(v -> {
            String code = binding.etCode.getText().toString();
            if (TextUtils.isEmpty(code)) Toast.makeText(this, "请输入代码", Toast.LENGTH_SHORT).show();
            else FileUtils.UC(this, code);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AndroidDataUtils.onActivityResult(this, requestCode, resultCode, data);
    }
}
