/*
 * Maps integer tab indexes to fully qualified fragment class names for three sets of tabs: main,
 * tab and city. Each method starts from a default name and switches on the index. Any index
 * without a case, including negative ones, returns that default. Only class names are returned;
 * nothing here creates a fragment.
 */
package app.book.tabs;

import com.dalnora.pack.fragment.bookcitynew.BookCityFragmentNew;
import com.dalnora.pack.fragment.bookcitynew.fragment.BookBoyFragment;
import com.dalnora.pack.fragment.bookcitynew.fragment.BookGirlFragment;
import com.dalnora.pack.fragment.bookcitynew.fragment.BookRecommentFragment;
import com.dalnora.pack.fragment.bookclass.BookClassFragment;
import com.dalnora.pack.fragment.bookshelf.BookShelfFragment;
import com.dalnora.pack.fragment.money.MoneyFragment;
import com.dalnora.pack.fragment.withdraw.PersonalSettingsFragment;
import com.dalnora.pack.fragment.withdraw.WithDrawFragment;

public class FragmentNames {
    
    /**
     * Indexes 0 to 3 give the shelf, city, class and personal settings fragments. Any other index,
     * such as 7, gives BookShelfFragment.
     */
    public static String getMainFragmentName(int tab) {
        String tiren = BookShelfFragment.class.getName();
        switch (tab) {
            case 0:
                tiren = BookShelfFragment.class.getName();
                break;
            case 1:
                tiren = BookCityFragmentNew.class.getName();
                break;
            case 2:
                tiren = BookClassFragment.class.getName();
                break;
            case 3:
                tiren = PersonalSettingsFragment.class.getName();
                break;
        }
        return tiren;
    }

    /**
     * Here index 2 gives MoneyFragment and 3 gives BookClassFragment, while in getMainFragmentName
     * 2 is BookClassFragment. Index 4 gives WithDrawFragment, and unlisted indexes fall back to
     * BookShelfFragment.
     */
    public static String getTabFragmentName(int tab) {
        String tiren = BookShelfFragment.class.getName();
        switch (tab) {
            case 0:
                tiren = BookShelfFragment.class.getName();
                break;
            case 1:
                tiren = BookCityFragmentNew.class.getName();
                break;
            case 3:
                tiren = BookClassFragment.class.getName();
                break;
            case 2:
                tiren = MoneyFragment.class.getName();
                break;
            case 4:
                tiren = WithDrawFragment.class.getName();
                break;
        }
        return tiren;
    }

    /**
     * Indexes 0, 1 and 2 give the recommend, boy and girl fragments; any other index falls back to
     * BookRecommentFragment.
     */
    public static String getCityFragmentName(int tab) {
        String tiren = BookRecommentFragment.class.getName();
        switch (tab) {
            case 0:
                tiren = BookRecommentFragment.class.getName();
                break;
            case 1:
                tiren = BookBoyFragment.class.getName();
                break;
            case 2:
                tiren = BookGirlFragment.class.getName();
                break;
        }
        return tiren;
    }

}
