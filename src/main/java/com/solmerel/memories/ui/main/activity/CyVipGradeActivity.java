/*
 * Shows the VIP grade viewing screen by inflating a fixed layout in onCreate, with no state or
 * other logic.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solmerel.memories.R;

/**
 * 查阅VIP等级
 */
public class CyVipGradeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cy_vip_grade);
    }
}
