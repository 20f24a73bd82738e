/*
 * Bottom sheet that lists branches vertically through BranchAdapter and sends taps to the hosting
 * activity. onCreate casts that activity to SelectionListener, so the host must implement it. The
 * list comes only from the constructor argument and is submitted once the view exists.
 */
package app.restaurant.ui2;

import app.ui.binding.RecyclerRootBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class BranchListSheet extends BottomSheetDialogFragment {

    private List           branches;
    private RecyclerRootBinding binding;

    private SelectionListener listener;

    public BranchListSheet()
    {
    }

    /**
     * Only this constructor supplies branches. When the framework recreates the fragment it uses
     * the empty constructor, which leaves branches null.
     */
    public BranchListSheet(List branches)
    {
        this.branches = branches;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement SelectionListener.
        listener = (SelectionListener)getActivity();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RecyclerRootBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        var branchAdapter = new BranchAdapter(requireContext(), listener);
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false));
        binding.list.setAdapter(branchAdapter);
        // The differ treats a null list as empty, so the sheet then shows no rows.
        branchAdapter.differ.submitList(branches);
    }
}
