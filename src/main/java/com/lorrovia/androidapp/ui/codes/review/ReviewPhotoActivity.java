/*
 * Full-screen viewer for one review's photos. It reads the start position, image list and review
 * from the intent extras that CodesReviewActivity sets, shows the review's description and date,
 * and pages through the images horizontally.
 */
package com.lorrovia.androidapp.ui.codes.review;

import app.review.ui2.ReviewImageAdapter;
import app.ui.binding.ReviewPhotoBinding;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;

import java.util.List;

public class ReviewPhotoActivity extends AppCompatActivity {

    private ReviewPhotoBinding binding;
    private int position;
    private List images;
    private CodeRestReview review;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReviewPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Defaults to 0 when the extra is missing, so the first photo shows.
        position = getIntent().getIntExtra("position",0);
        images = (List) getIntent().getSerializableExtra("images");
        review = (CodeRestReview) getIntent().getSerializableExtra("review");

        setupViews();
    }

    private void setupViews(){
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.descriptionText.setText(review.getDescription());
        binding.dateText.setText(review.getDate());

        ReviewImageAdapter adapter;
        adapter = new ReviewImageAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        binding.recyclerView.setAdapter(adapter);
        adapter.differ.submitList(images);
        // PagerSnapHelper makes each swipe settle on a single image, like a pager.
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);

        // Moves the list to the photo that was tapped
        binding.recyclerView.scrollToPosition(position);
    }

    private void onBackClicked(View v){
        // The back button behaves like the system back action.
        onBackPressed();
    }
}
