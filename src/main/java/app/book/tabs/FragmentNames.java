package app.book.tabs;


public class FragmentNames {
    
    /**
     * Maps a main tab index to a fragment class name; indices outside 0 to 3 return the bookshelf.
     */
    public static String getMainFragmentName(int tab) {
        // The initial value is the fallback for unmatched indices, so case 0 only repeats it.
        String tiren = "com.dalnora.pack.fragment.bookshelf.BookShelfFragment";
        switch (tab) {
            case 0:
                tiren = "com.dalnora.pack.fragment.bookshelf.BookShelfFragment";
                break;
            case 1:
                tiren = "com.dalnora.pack.fragment.bookcitynew.BookCityFragmentNew";
                break;
            case 2:
                tiren = "com.dalnora.pack.fragment.bookclass.BookClassFragment";
                break;
            case 3:
                tiren = "com.dalnora.pack.fragment.withdraw.PersonalSettingsFragment";
                break;
        }
        return tiren;
    }

    /**
     * Order differs from getMainFragmentName: here 2 is MoneyFragment and 3 is BookClassFragment.
     * Other indices return the bookshelf.
     */
    public static String getTabFragmentName(int tab) {
        String tiren = "com.dalnora.pack.fragment.bookshelf.BookShelfFragment";
        switch (tab) {
            case 0:
                tiren = "com.dalnora.pack.fragment.bookshelf.BookShelfFragment";
                break;
            case 1:
                tiren = "com.dalnora.pack.fragment.bookcitynew.BookCityFragmentNew";
                break;
            case 3:
                tiren = "com.dalnora.pack.fragment.bookclass.BookClassFragment";
                break;
            case 2:
                tiren = "com.dalnora.pack.fragment.money.MoneyFragment";
                break;
            case 4:
                tiren = "com.dalnora.pack.fragment.withdraw.WithDrawFragment";
                break;
        }
        return tiren;
    }

    /**
     * 0 is BookRecommentFragment, 1 BookBoyFragment, 2 BookGirlFragment; any other index returns
     * BookRecommentFragment.
     */
    public static String getCityFragmentName(int tab) {
        String tiren = "com.dalnora.pack.fragment.bookcitynew.fragment.BookRecommentFragment";
        switch (tab) {
            case 0:
                tiren = "com.dalnora.pack.fragment.bookcitynew.fragment.BookRecommentFragment";
                break;
            case 1:
                tiren = "com.dalnora.pack.fragment.bookcitynew.fragment.BookBoyFragment";
                break;
            case 2:
                tiren = "com.dalnora.pack.fragment.bookcitynew.fragment.BookGirlFragment";
                break;
        }
        return tiren;
    }

}
