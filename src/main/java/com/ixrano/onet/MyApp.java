package com.ixrano.onet;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class MyApp extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Disable the title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Make the screen fullscreen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Assign entry and exit animation for each activity.
		getWindow().getAttributes().windowAnimations = R.style.Animations_Activity;

		// The title feature and window flags are set before super.onCreate, because window
		// features must be requested before any content is added.
		super.onCreate(savedInstanceState);

	}

}
