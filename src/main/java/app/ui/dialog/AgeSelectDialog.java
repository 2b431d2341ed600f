/*
 * Shows a category grid and two age wheels, and reports the chosen category and age range to a
 * SelectCallback when the confirm view is tapped. onCreate sets the layout first, then calls
 * initAgeViews and initRecyclerView, because both look up views inside that layout. The wheel
 * listeners and the grid click handler write selectedIndex, firstAge and secondAge, and the
 * confirm handler reads them. The close image and the confirm view both dismiss the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.VersionedItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.ui.adapter.multi.StoryTypeAdapter;
import com.talvevo.fairytale.ui.widget.wheel.LoopView;

import com.talvevo.fairytale.ui.widget.wheel.LoopListener;

import java.util.ArrayList;
import java.util.List;

public class AgeSelectDialog extends Dialog {
    public LoopView firstAgeView;

    public LoopView secondAgeView;

    public RecyclerView recyclerView;

    public StoryTypeAdapter adapter;

    /**
     * Wheel labels. After initAgeViews this holds "0" to "11", one per age, so a selected index
     * equals the age itself.
     */
    public ArrayList<String> firstAgeItems = new ArrayList();

    /**
     * Starts as "0" to "12". Each pick on the first wheel rebuilds it to run from that age up to
     * "12".
     */
    public ArrayList<String> secondAgeItems = new ArrayList();

    /**
     * The dialog's own list, filled from the constructor's list. Its order is the grid order, and
     * selectedIndex points into it.
     */
    public List<VersionedItem> categories = new ArrayList();

    public SelectCallback callback;

    /**
     * Grid position of the chosen category. It stays 0 until the user taps a different item.
     */
    public int selectedIndex = 0;

    public int firstAge = 0;

    /**
     * A position on the second wheel, not an age. The value 4 matches that wheel's initial
     * position, so an untouched dialog reports ages 0 to 4.
     */
    public int secondAge = 4;

    /**
     * Only the list and the callback are kept. The elements of list are added to categories here.
     */
    public AgeSelectDialog(@NonNull Context context, List<VersionedItem> list, SelectCallback callback, int firstValue, int secondValue) {
        super(context, R.style.CustomProgressDialog);
        this.categories.addAll(list);
        this.callback = callback;
    }

    public final void initRecyclerView() {
        this.recyclerView = findViewById(R.id.rv);
        // Three categories per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        this.adapter = new StoryTypeAdapter(this.categories);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Highlights the first category by default. This is skipped when the list is empty.
        if (this.categories.size() > 0) this.adapter.setSelectedPosition(this.selectedIndex);
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Only taps on the btn_sort child change the selection. The whole grid is then
                // redrawn so the previous highlight clears.
                if (view.getId() == R.id.btn_sort) {
                    if (position != adapter.getSelectedPosition()) adapter.setSelectedPosition(position);
                    selectedIndex = position;
                    quickAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public final void initAgeViews() {
        this.firstAgeView = findViewById(R.id.first_age);
        this.secondAgeView = findViewById(R.id.second_age);
        for (int i = 0;; i++) {
            // Once the twelve ages 0 to 11 are in both lists, 12 is appended to the second list
            // only, so the second wheel can end one step higher than the first.
            if (i >= 12) {
                this.secondAgeItems.add("12");
                this.firstAgeView.setListener(new LoopListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // The first wheel's labels are "0" to "11", so the index is the age.
                        firstAge = index;
                        secondAgeItems.clear();
                        // second wheel offers ages from the chosen first age up to 12
                        for (int i = index;; i++) {
                            if (i >= 13) {
                                secondAgeView.setItems(secondAgeItems);
                                // The rebuilt second wheel starts at its first entry, which equals
                                // the first age, so the range shrinks to a single age until the
                                // second wheel moves. For example, picking 5 gives items 5 to 12
                                // and a range of 5 to 5.
                                secondAge = 0;
                                secondAgeView.setInitPosition(0);
                                return;
                            }
                            secondAgeItems.add(i + "");
                        }
                    }
                });
                this.firstAgeView.setItems(this.firstAgeItems);
                this.secondAgeView.setItems(this.secondAgeItems);
                this.firstAgeView.setInitPosition(0);
                // Position 4 on the untouched second wheel is the label "4", matching secondAge's
                // default.
                this.secondAgeView.setInitPosition(4);
                this.secondAgeView.setListener(new LoopListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Stores the offset from the first age, which the confirm handler adds to
                        // firstAge.
                        secondAge = index;
                    }
                });
                return;
            }
            this.firstAgeItems.add(i + "");
            this.secondAgeItems.add(i + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_type);
        initAgeViews();
        initRecyclerView();
        // Called after setContentView so the window spans the full width and wraps its content
        // height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With an empty category list there is nothing to select, so it only closes. The
                // maximum age comes from the first age plus the offset; for example, first age 3
                // at offset 2 reports 3 to 5.
                if (!categories.isEmpty()) callback.onSelect(categories.get(selectedIndex).getKey(), categories.get(selectedIndex).getLabel(), firstAge, firstAge + secondAge);
                dismiss();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Receives the key and label of the chosen category, plus the minimum and maximum age.
     */
    public interface SelectCallback {
        void onSelect(String typeId, String typeName, int minAge, int maxAge);
    }
}
