/*
 * Holds the view ids the app's screens look up. Each field has exactly the value of the matching
 * R.id entry, so findViewById through either name finds the same view. The class has no behaviour
 * of its own.
 */
package br.com.ixtevik.euemprestei;

/**
 * View ids the screens look up, forwarded to the app's R.
 */
public final class ViewIds {
    private ViewIds() {}

    /**
     * Each field reads R.id directly, so renaming or removing an id in a layout breaks compilation
     * here instead of failing at runtime.
     */
    public static final int bottomAppBar = R.id.bottomAppBar;
    public static final int btnForgot = R.id.btnForgot;
    public static final int btnSignIn = R.id.btnSignIn;
    public static final int cbDontShow = R.id.cbDontShow;
    public static final int contactsButton = R.id.contactsButton;
    public static final int containerLoan = R.id.containerLoan;
    public static final int edtEmail = R.id.edtEmail;
    public static final int edtName = R.id.edtName;
    public static final int edtPassword = R.id.edtPassword;
    public static final int edtPhone = R.id.edtPhone;
    /**
     * Each inputLayout id shares its suffix with one edt id above: Email, Name, Password and
     * Phone.
     */
    public static final int inputLayoutEmail = R.id.inputLayoutEmail;
    public static final int inputLayoutName = R.id.inputLayoutName;
    public static final int inputLayoutPassword = R.id.inputLayoutPassword;
    public static final int inputLayoutPhone = R.id.inputLayoutPhone;
    public static final int ivCurrency = R.id.ivCurrency;
    public static final int ivTransactionIcon = R.id.ivTransactionIcon;
    public static final int labelLoanTitle = R.id.labelLoanTitle;
    public static final int nestedScroll = R.id.nestedScroll;
    public static final int progressBar = R.id.progressBar;
    public static final int rvLoans = R.id.rvLoans;
    public static final int tabLayout = R.id.tabLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitle = R.id.toolbarTitle;
    /**
     * Ids are kept in alphabetical order, so a new id goes in its sorted place.
     */
    public static final int tvCurrencyName = R.id.tvCurrencyName;
    public static final int tvEmail = R.id.tvEmail;
    public static final int tvName = R.id.tvName;
    public static final int tvPhone = R.id.tvPhone;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvTransactionType = R.id.tvTransactionType;
    public static final int tvTransactionValue = R.id.tvTransactionValue;
    public static final int viewPager = R.id.viewPager;
}
