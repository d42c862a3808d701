package com.example.vansale.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common parent of the app's activities. It adds nothing to AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
