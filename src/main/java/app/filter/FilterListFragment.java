/*
 * Lists filters in a vertical RecyclerView, choosing the adapter by useSingleSelect: false gives
 * FilterAdapter's radio rows, true gives SingleFilterAdapter's checkbox rows. The filters and the
 * flag come from the constructor on first creation and from the arguments bundle when the fragment
 * is recreated. The hosting context must implement FilterListener.
 */
package app.filter;

import app.ui.binding.FrameRecyclerBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FilterListFragment extends Fragment {

    private FrameRecyclerBinding binding;
    private FilterListener listener;
    /**
     * Empty by default, so the no-argument constructor shows no rows unless arguments are
     * restored.
     */
    private List filters = new ArrayList();
    private boolean useSingleSelect;

    //region Constructors
    public FilterListFragment() {
    }

    public FilterListFragment(List filters, boolean useSingleSelect) {
        this.filters = filters;
        this.useSingleSelect = useSingleSelect;
        // Also kept in the arguments, so a fragment that the system rebuilds after a rotation or a
        // process restore shows the same filters.
        Bundle arguments = new Bundle();
        // Copied into an ArrayList, which is Serializable; the filters themselves must be
        // Serializable too for the bundle to be saved.
        arguments.putSerializable("filters", filters == null ? null : new ArrayList(filters));
        arguments.putBoolean("use_single_select", useSingleSelect);
        setArguments(arguments);
    }
    //endregion

    //region Fragment lifecycle callbacks
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a non-null saved state means recreation; on first creation the fields set by the
        // constructor are kept.
        if (savedInstanceState != null && getArguments() != null) {
            filters = (List) getArguments().getSerializable("filters");
            useSingleSelect = getArguments().getBoolean("use_single_select");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FrameRecyclerBinding.inflate(inflater, container, false);
        // This cast throws ClassCastException if the host does not implement FilterListener.
        this.listener = (FilterListener) getContext();
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!useSingleSelect) {
            FilterAdapter filterAdapter = new FilterAdapter(requireContext());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            binding.recyclerView.setAdapter(filterAdapter);
            // The same list object is submitted, so on first creation toggles write isSelected
            // into the caller's filter objects; a null list shows no rows.
            filterAdapter.differ.submitList(filters);
        } else {
            SingleFilterAdapter singleFilterAdapter = new SingleFilterAdapter(requireContext());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            binding.recyclerView.setAdapter(singleFilterAdapter);
            singleFilterAdapter.differ.submitList(filters);
        }
    }
    //endregion
}
