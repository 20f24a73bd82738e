package com.lorrovia.androidapp.ui.grocerylisting.grocerypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Plain stand-in for the camera barcode scanner (no camera on the host): the code is typed in and
 * handed back the way the scanner hands it back, as RESULT_OK with the text in the "result" extra.
 */
public class BarCodeScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText codeInput = new EditText(this);
        codeInput.setHint("Barcode");
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button doneButton = new Button(this);
        doneButton.setText("Search");
        doneButton.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("result", codeInput.getText().toString()));
            finish();
        });
        root.addView(codeInput);
        root.addView(doneButton);
        setContentView(root);
    }
}
