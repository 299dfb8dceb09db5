/*
 * onCreate fixes the order of setup: openBook loads or creates the Book row, initView binds the
 * views and builds the catalogue adapter, showFirstPage draws the cover page, and loadChapters
 * fetches the chapters asynchronously. The page view's callback drives nextPage and prevPage,
 * which move the position given by chapterIndex and pageIndex over the chapter list and the pages
 * of the current chapter. chapters, contents, the catalogue and BookChapter rows all use the same
 * zero-based chapter index. The Book row is written on open, when the chapter count is learned, on
 * each chapter change and when the book is put on the shelf.
 */
package io.legado.app.ui.book.read;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.entity.ChapterRewardEntry;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.CallBack;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONObject;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.databinding.ActivityBookReadBinding;
import io.legado.app.databinding.ReadSecondGuideBinding;
import io.legado.app.databinding.ReadThirdGuideBinding;
import io.legado.app.databinding.ViewBookPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account.AccountManager;
import app.dialog.DialogHelper;

/**
 * The reader. Opens the book named by BookReaderLauncher's extras, records it (the reading
 * record), shows its first page, loads its chapters (catalogue and text) from the server, pages
 * through them, asks for a chapter's reward when it is read to its end and, when a book not on
 * the shelf is left, offers to put it there.
 */
public class ReadBookActivity extends AppBaseActivity {
    private ActivityBookReadBinding binding;
    private Book book;
    /**
     * Filled by loadChapters and empty until that request succeeds, so turning past the cover page
     * does nothing before then.
     */
    private final List<BookCaEntry.DataDTO.ChapterInfoDTO> chapters = new ArrayList<>();
    /**
     * Chapter text keyed by the same position as chapters; a missing entry is paginated as empty
     * text.
     */
    private final Map<Integer, String> contents = new HashMap<>();
    private BookCaAdapter caAdapter;
    /** -1 is the book's first page. */
    private int chapterIndex = -1;
    /**
     * Position within pages. showFirstPage leaves it untouched, but both paths that reach the
     * cover page have it at 0.
     */
    private int pageIndex;
    /**
     * Pages of the chapter at chapterIndex as cut by readView.paginate; rebuilt only when the
     * chapter changes.
     */
    private List<String> pages = new ArrayList<>();
    /** Chapters whose reward was asked for. */
    private final Set<Integer> rewardAsked = new HashSet<>();

    /**
     * initView must run after openBook because it reads the book, and before showFirstPage and
     * loadChapters because it creates caAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookReadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        openBook();
        initView();
        showFirstPage();
        loadChapters();
        if (getIntent().getBooleanExtra("guide", false)) {
            showGuides();
        }
    }

    /** The new user's guides over the page, one after another, each closed by a tap. */
    private void showGuides() {
        // Both later guides are inflated up front, attached to the root and hidden, so each tap
        // only swaps visibility; at the end only the third is removed, and the first two stay as
        // hidden views.
        ReadSecondGuideBinding second = ReadSecondGuideBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        ReadThirdGuideBinding third = ReadThirdGuideBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        second.getRoot().setVisibility(View.GONE);
        third.getRoot().setVisibility(View.GONE);
        binding.readFirstGuideRl.setVisibility(View.VISIBLE);
        binding.readFirstGuideRl.setOnClickListener(v -> {
            binding.readFirstGuideRl.setVisibility(View.GONE);
            second.getRoot().setVisibility(View.VISIBLE);
        });
        second.getRoot().setOnClickListener(v -> {
            second.getRoot().setVisibility(View.GONE);
            third.getRoot().setVisibility(View.VISIBLE);
        });
        third.getRoot().setOnClickListener(v -> binding.getRoot().removeView(third.getRoot()));
    }

    /** The book from the launcher's extras, stored (or refreshed) as the one read now. */
    private void openBook() {
        // The stored row is reused when present, so its shelf flag and reading place carry over.
        String bookId = getIntent().getStringExtra("bookId");
        book = AppDatabaseKt.getAppDb().getBookDao().getBook(bookId);
        if (book == null) {
            book = new Book();
            book.setBookId(bookId);
        }
        // A list that knows less of the book (the record, the recent card) keeps what is stored.
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("bookName"))) {
            book.setName(intent.getStringExtra("bookName"));
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("author"))) {
            book.setAuthor(intent.getStringExtra("author"));
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("cover"))) {
            book.setCoverUrl(intent.getStringExtra("cover"));
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("brief"))) {
            book.setIntro(intent.getStringExtra("brief"));
        }
        // A missing or zero count keeps the stored value; loadChapters fills it later if it is
        // still 0.
        if (intent.getIntExtra("chapter_count", 0) > 0) {
            book.setTotalChapterNum(intent.getIntExtra("chapter_count", 0));
        }
        if (intent.getIntExtra("words", 0) > 0) {
            book.setWords(intent.getIntExtra("words", 0));
        }
        // Unlike the other extras, status keeps the stored value only when the extra is absent, so
        // an explicit 0 overwrites it.
        book.setStatus(intent.getIntExtra("status", book.getStatus()));
        // The fresh timestamp puts this book first in both list queries.
        book.setDurChapterTime(System.currentTimeMillis());
        AppDatabaseKt.getAppDb().getBookDao().insert(book);
    }

    private void initView() {
        binding.catalogueRl.setVisibility(View.GONE);
        binding.endPage.setVisibility(View.GONE);
        binding.readMenu.setVisibility(View.GONE);
        binding.searchMenu.setVisibility(View.GONE);
        binding.readFirstGuideRl.setVisibility(View.GONE);
        binding.bookNameTv.setText(book.getName());
        binding.bookAuthorTv.setText(book.getAuthor());
        // The callback gets true for a forward turn and false for a backward one.
        binding.readView.setCallBack(next -> {
            if (next) {
                nextPage();
            } else {
                prevPage();
            }
        });
        caAdapter = new BookCaAdapter(this, chapters);
        // The clicked position is the chapter index, opened at its first page.
        caAdapter.setOnItemClickListener((view, data, position) -> {
            binding.catalogueRl.setVisibility(View.GONE);
            showChapter(position, 0);
        });
        binding.catalogueRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.catalogueRecycler.setAdapter(caAdapter);
        binding.muluIv.setOnClickListener(v -> showCatalogue());
        binding.close.setOnClickListener(v -> binding.catalogueRl.setVisibility(View.GONE));
    }

    private void showCatalogue() {
        // On the cover page chapterIndex is -1, so the catalogue marks chapter 0.
        caAdapter.setcIndex(Math.max(chapterIndex, 0));
        caAdapter.notifyDataSetChanged();
        binding.catalogueProgressTv.setText("共" + chapters.size() + "章");
        binding.catalogueRl.setVisibility(View.VISIBLE);
    }

    /** The book's chapters with their text: POST book/chapter_info {book_id}. */
    private void loadChapters() {
        // Every outcome sets LOADING_END: a bad code, a parse failure, success or a network error.
        caAdapter.setLoadState(caAdapter.LOADING);
        HashMap<String, Object> business_data = new HashMap<>();
        business_data.put("book_id", book.getBookId());
        RetrofitHttpManager.post("https://books.example/book/chapter_info")
                .params("business_data", GsonUtils.getGson().toJson(business_data))
                .execute(new CallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // A code other than 1 leaves the earlier chapters and contents
                            // unchanged.
                            if (json.optInt("code") != 1) {
                                caAdapter.setLoadState(caAdapter.LOADING_END);
                                return;
                            }
                            // The body is read twice, by Gson for the chapter list and by org.json
                            // for each entry's content. Both walk the same chapter_info array, so
                            // contents key i matches chapters.get(i).
                            BookCaEntry entry = GsonUtils.getGson().fromJson(result, BookCaEntry.class);
                            JSONArray list = json.getJSONObject("data").getJSONArray("chapter_info");
                            // contents is not cleared; only the positions in the new list are
                            // overwritten.
                            chapters.clear();
                            chapters.addAll(entry.getData().getChapter_info());
                            for (int i = 0; i < list.length(); i++) {
                                contents.put(i, list.getJSONObject(i).optString("content"));
                            }
                            // Only fills an unknown count; a count taken from the launch extras is
                            // kept.
                            if (book.getTotalChapterNum() == 0) {
                                book.setTotalChapterNum(chapters.size());
                                AppDatabaseKt.getAppDb().getBookDao().update(book);
                            }
                            caAdapter.setLoadState(caAdapter.LOADING_END);
                        } catch (Exception e) {
                            // A missing key or malformed body lands here and only ends the loading
                            // state.
                            caAdapter.setLoadState(caAdapter.LOADING_END);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        caAdapter.setLoadState(caAdapter.LOADING_END);
                    }
                });
    }

    /**
     * -1 marks the cover page; from here nextPage opens chapter 0.
     */
    private void showFirstPage() {
        chapterIndex = -1;
        ViewBookPageBinding page = binding.readView.getPage();
        page.commentView.setVisibility(View.VISIBLE);
        page.contentTextView.setVisibility(View.GONE);
        page.titleTv.setText(book.getName());
        page.commentView.setBook(book.getName(), book.getAuthor(), book.getIntro(), book.getCoverUrl(),
                book.getStatus(), book.getWords());
    }

    /** Shows page pageIndex of the chapter (the last page for -1) and keeps it as the reading place. */
    private void showChapter(int index, int pageIndex) {
        BookCaEntry.DataDTO.ChapterInfoDTO chapter = chapters.get(index);
        String text = contents.get(index);
        // Only a chapter change repaginates and writes the reading place, so page turns within a
        // chapter write nothing. Coming from the cover page to chapter 0 counts as a change,
        // because chapterIndex was -1.
        if (index != chapterIndex) {
            pages = binding.readView.paginate(TextUtils.isEmpty(text) ? "" : text);
            recordChapter(index, chapter.getChapter_name());
        }
        chapterIndex = index;
        // -1 opens the last page: 5 pages give pageIndex 4 and the footer "5/5".
        this.pageIndex = pageIndex < 0 ? pages.size() - 1 : pageIndex;
        binding.endPage.setVisibility(View.GONE);
        ViewBookPageBinding page = binding.readView.getPage();
        page.commentView.setVisibility(View.GONE);
        page.contentTextView.setVisibility(View.VISIBLE);
        page.contentTextView.setText(pages.get(this.pageIndex));
        page.titleTv.setText(chapter.getChapter_name());
        page.tvHeaderLeft.setText(chapter.getChapter_name());
        page.tvFooterRight.setText((this.pageIndex + 1) + "/" + pages.size());
    }

    /**
     * durChapterTime is refreshed too, so the reading record reorders on every chapter change.
     */
    private void recordChapter(int index, String title) {
        book.setDurChapterIndex(index);
        book.setLatestChapterTitle(title);
        book.setDurChapterTime(System.currentTimeMillis());
        AppDatabaseKt.getAppDb().getBookDao().update(book);
    }

    /**
     * With 3 chapters, the last page of chapter 1 asks for chapter 1's reward and opens chapter 2
     * at page 0. The last page of chapter 2 asks for chapter 2's reward and shows the end page.
     * From the cover page the second branch opens chapter 0, and askChapterReward ignores -1. With
     * no chapters loaded nothing happens.
     */
    private void nextPage() {
        if (chapterIndex >= 0 && pageIndex + 1 < pages.size()) {
            showChapter(chapterIndex, pageIndex + 1);
        } else if (chapterIndex + 1 < chapters.size()) {
            askChapterReward(chapterIndex);
            showChapter(chapterIndex + 1, 0);
        } else if (chapterIndex >= 0) {
            askChapterReward(chapterIndex);
            binding.endPage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A chapter read to its end, once: POST game/chapter_reward {book_id, chapter_id}; the answer
     * shows the chapter reward dialog, whose claim counts the chapter read, stores its row (read
     * as claimed by the catalogue and the shelf) and refreshes the balance titles.
     */
    private void askChapterReward(int index) {
        // add returns false for an index already asked, so each chapter is asked at most once
        // while this activity lives. A network error removes the index so the chapter's next end
        // retries, but an answer with a code other than 1 keeps it in the set.
        if (index < 0 || !rewardAsked.add(index)) {
            return;
        }
        HashMap<String, Object> business_data = new HashMap<>();
        business_data.put("book_id", book.getBookId());
        business_data.put("chapter_id", chapters.get(index).getChapter_id());
        RetrofitHttpManager.post("https://reader.example/game/chapter_reward")
                .params("business_data", GsonUtils.getGson().toJson(business_data))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ChapterRewardEntry entry = GsonUtils.getGson().fromJson(result, ChapterRewardEntry.class);
                        // The answer can arrive while the activity is finishing, when no dialog
                        // should open.
                        if (entry.getCode() == 1 && !isFinishing()) {
                            DialogHelper.showChapterRewardDialog(ReadBookActivity.this, entry,
                                    claimed -> onChapterClaimed(index));
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        rewardAsked.remove(index);
                    }
                });
    }

    /**
     * The new row replaces any earlier row for the same book and index.
     */
    private void onChapterClaimed(int index) {
        BookChapter claimed = new BookChapter();
        claimed.setBookId(book.getBookId());
        claimed.setIndex(index);
        claimed.setTitle(chapters.get(index).getChapter_name());
        claimed.setRead(true);
        AppDatabaseKt.getAppDb().getBookChapterDao().insert(claimed);
        AccountManager.getInstance().notifyAllListeners();
    }

    /**
     * Mirrors nextPage. An open end page is closed first, leaving the last page shown; otherwise
     * it goes to the previous page, then the last page of the previous chapter, and from chapter
     * 0's first page to the cover page. On the cover page nothing happens.
     */
    private void prevPage() {
        if (binding.endPage.getVisibility() == View.VISIBLE) {
            binding.endPage.setVisibility(View.GONE);
        } else if (pageIndex > 0) {
            showChapter(chapterIndex, pageIndex - 1);
        } else if (chapterIndex > 0) {
            showChapter(chapterIndex - 1, -1);
        } else if (chapterIndex == 0) {
            showFirstPage();
        }
    }

    /**
     * The catalogue closes first. A book not on the shelf goes through the dialog, which finishes
     * the activity itself.
     */
    @Override
    public void onBackPressed() {
        if (binding.catalogueRl.getVisibility() == View.VISIBLE) {
            binding.catalogueRl.setVisibility(View.GONE);
        } else if (!book.isAddShelf()) {
            showAddShelfDialog();
        } else {
            super.onBackPressed();
        }
    }

    /** Yes puts the book on the shelf; either answer leaves the reader. */
    private void showAddShelfDialog() {
        // The first action is the yes answer and the second the other answer; both end in finish.
        new AddBookShelfDialog(this, () -> {
            book.setAddShelf(true);
            AppDatabaseKt.getAppDb().getBookDao().update(book);
            finish();
        }, this::finish).show();
    }

    @Override
    public String getPageId() {
        return "p_read_book";
    }
}
