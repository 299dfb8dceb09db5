/*
 * Shows the list of book categories with a search entry that opens SearchActivity. onCreateView
 * inflates the layout and sets up the RecyclerView with an empty adapter. The rows come from
 * ChapterConfig.getBookClasses(), not from a network call. onResume and setUserVisibleHint push
 * them into the adapter whenever the fragment is visible to the user. Exceptions while loading
 * them are swallowed, and the adapter keeps its previous rows.
 */
package com.dalnora.pack.fragment.bookclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.bookcitynew.search.SearchActivity;
import com.dalnora.pack.fragment.bookclass.adapter.ClassListAdapter;
import com.dalnora.pack.fragment.bookclass.entry.BookClassData;
import com.dalnora.pack.utils.ChapterConfig;
import com.dallenia.yzmfxs.databinding.FragmentBookclassBinding;

import java.util.ArrayList;

import app.config.AppConfigManager;

public class BookClassFragment extends BaseFragment {
    private static final String TAG = "BookCityFragment";

    private ClassListAdapter classListAdapter;

    private FragmentBookclassBinding binding;
    private Context mContext;

    private void initView(){
        binding.titleViewSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                getContext().startActivity(intent);
            }
        });
        // INVISIBLE rather than GONE hides the title bar but keeps its space in the layout.
        // Whether it is hidden depends only on AppConfigManager.versionCode being 1.
        binding.titleView.setVisibility(AppConfigManager.versionCode == 1 ? View.INVISIBLE : View.VISIBLE);
        setReccyclerView();
    }

    private void setReccyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.classList.setLayoutManager(linearLayoutManager);
        binding.classList.setItemAnimator(null);
        // The adapter starts empty and is filled later by onResume or setUserVisibleHint.
        classListAdapter = new ClassListAdapter(getContext());
        binding.classList.setAdapter(classListAdapter);
    }

    @Override
    public String getPageId() {
        return "p_book_city";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own getLayoutInflater() and no parent. initView runs here
        // so the adapter exists before onResume fills it.
        binding = FragmentBookclassBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are reloaded only when the visibility hint is true, and they are reread on every
        // such resume, so changes in ChapterConfig appear the next time the screen resumes.
        if(getUserVisibleHint()) {
            try {
                ArrayList<BookClassData> contentConfigs = ChapterConfig.getBookClasses();
                classListAdapter.setClassDataList(contentConfigs);
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone. classListAdapter is kept.
        binding = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            try {
                ArrayList<BookClassData> contentConfigs = ChapterConfig.getBookClasses();
                // This method can run before onCreateView while the adapter is still null. In that
                // case the update is skipped, and onResume fills the list once the view exists.
                if(classListAdapter != null){
                    classListAdapter.setClassDataList(contentConfigs);
                }
            } catch (Exception e) {

            }
        }
    }
}
