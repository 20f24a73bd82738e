/*
 * Runs a voice-input screen that can open with a circular reveal, listens for speech and shows the
 * first recognised text. onCreate inflates the layout, schedules the reveal when both reveal
 * extras are present, and starts listening at once. Listening needs RECORD_AUDIO: without it a
 * permission request is made, and onRequestPermissionsResult either resumes listening or shows a
 * message. A single SpeechRecognizer is created on first use, reused for each tap on txvSpeak and
 * destroyed in onDestroy. SpeechListener hides recognitionView when speech ends or fails and
 * passes the first match to showHeard.
 */
package com.lorrovia.androidapp.ui.lexbot;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.databinding.ActivityLexBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Voice assistant screen opened from the home bot button. It opens with a circular reveal from the
 * point given in EXTRA_CIRCULAR_REVEAL_X/Y, listens through the platform speech recogniser and
 * shows what was heard. The conversational bot service itself is not part of this build, so the
 * reply line says the assistant is unavailable.
 */
public class LexActivity extends AppCompatActivity {

    /**
     * Both extras must be present for the reveal; their values become the circle's centre inside
     * rootLayout.
     */
    public static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    public static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";

    /**
     * Matched in onRequestPermissionsResult so that results of any other request are ignored.
     */
    private static final int REQUEST_RECORD_AUDIO = 101;

    private ActivityLexBinding binding;
    /**
     * Null until the first startListening call, and null again after onDestroy releases it.
     */
    private SpeechRecognizer speechRecognizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // A non-null savedInstanceState means the activity is being recreated, for example after
        // rotation, so the reveal plays only on the first open. The 0 defaults are never used
        // because both extras were checked.
        if (savedInstanceState == null && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X)
                && intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)) {
            int revealX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0);
            int revealY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0);
            revealWhenLaidOut(revealX, revealY);
        }

        binding.txvSpeak.setOnClickListener(this::onSpeakClick);
        // On a first run without the permission, this call brings up the microphone permission
        // prompt as soon as the screen opens.
        startListeningIfAllowed();
    }

    private void revealWhenLaidOut(int revealX, int revealY) {
        View root = binding.rootLayout;
        // Kept invisible until the animation starts, so the full screen does not flash before the
        // circle grows.
        root.setVisibility(View.INVISIBLE);
        ViewTreeObserver observer = root.getViewTreeObserver();
        // A dead observer cannot take a listener, so the view is shown at once without animation.
        if (!observer.isAlive()) {
            root.setVisibility(View.VISIBLE);
            return;
        }
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself first
                // to make the reveal run only once.
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The circle grows from 0 to 1.1 times the longer side, for example 1.1 × 1920 =
                // 2112 pixels on a 1080 by 1920 view.
                float finalRadius = (float) (Math.max(root.getWidth(), root.getHeight()) * 1.1);
                Animator reveal = ViewAnimationUtils.createCircularReveal(root, revealX, revealY, 0, finalRadius);
                reveal.setDuration(400);
                root.setVisibility(View.VISIBLE);
                reveal.start();
            }
        });
    }

    private void onSpeakClick(View view) {
        startListeningIfAllowed();
    }

    private void startListeningIfAllowed() {
        // Checked on every start, so a tap after a denial requests the permission again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        startListening();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_RECORD_AUDIO) {
            return;
        }
        // An empty grantResults array means the request was cancelled, which is treated like a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startListening();
        } else {
            binding.txvSpeak.setText("Microphone permission is needed to talk to the assistant");
        }
    }

    private void startListening() {
        // Checked before any recogniser is created, so a device without a recognition service only
        // gets the message.
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            binding.recognitionView.setVisibility(View.GONE);
            binding.txvSpeak.setText("Speech recognition is not available on this device");
            return;
        }
        // The listener is attached once, when the recogniser is created, and stays attached for
        // later taps.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(new SpeechListener());
        }
        Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        // The indicator stays visible until onEndOfSpeech or onError hides it.
        binding.recognitionView.setVisibility(View.VISIBLE);
        binding.txvSpeak.setText("Listening...");
        speechRecognizer.startListening(recognizerIntent);
    }

    private void showHeard(String text) {
        binding.txvSpeak.setText(text);
        binding.txvResponseText.setText("The assistant is not available right now");
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; setting the field to null keeps a later startListening
        // from using a destroyed instance.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero for both resources removes the transition animation as the screen closes.
        overridePendingTransition(0, 0);
    }

    /**
     * The interface requires every callback, so those this screen does not use are left empty.
     */
    private class SpeechListener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            binding.recognitionView.setVisibility(View.GONE);
        }

        @Override
        public void onError(int error) {
            // The error code is not inspected; every error resets the prompt so the user can tap
            // again.
            binding.recognitionView.setVisibility(View.GONE);
            binding.txvSpeak.setText("Tap to speak again");
        }

        @Override
        public void onResults(Bundle results) {
            // Only the first candidate text is shown; a null or empty list falls back to the tap
            // prompt.
            ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (matches != null && !matches.isEmpty()) {
                showHeard(matches.get(0));
            } else {
                binding.txvSpeak.setText("Tap to speak again");
            }
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
