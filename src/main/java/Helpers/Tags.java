/*
 * Holds constant strings: one log tag and a set of names for fragments, dialogs and sheets.
 */
package Helpers;

public class Tags {

    /**
     * Tag string for debug log calls.
     */
    public static class Log {
        public static final String DEBUG = "DEBUG";
    }

    /**
     * Each value is distinct, so comparing one tag to another never gives a false match.
     */
    public static class FragmentTag {
        public static final String ACCOUNT_INFO = "Account_Info_Fragment";
        public static final String PROFILE = "Profile_Fragment";
        public static final String WISHLIST = "WishList_Fragment";
        public static final String MEDI_SERVICE = "Medi_Service_Fragment";
        public static final String PRODUCT_DETAIL = "Product_Detail_Fragment";
        public static final String SEARCH_RESULT = "Search_Result_Fragment";
        public static final String SEARCH_SHOP = "Search_Shop_Fragment";
        public static final String CHECKOUT = "Checkout_Fragment";
        public static final String Personal_Info = "Personal_Info_Fragment";
        public static final String ADDRESS = "Address_Fragment";
        public static final String ADD_EDIT_ADDRESS = "Add_Edit_Address_Fragment";
        public static final String ORDER = "Order_Fragment";
        public static final String INQUIRY = "Inquiry_Fragment";
        public static final String INQUIRY_DETAIL = "Inquiry_Detail_Fragment";
        public static final String ORDER_DETAIL = "Order_Detail_Fragment";
        public static final String SUCCESS_PAY = "Success_Pay_Fragment";
        /**
         * The last four entries use lower-case dialog and sheet names instead of the "_Fragment"
         * suffix.
         */
        public static final String DIALOG_MESSAGES_SLIDER = "messages_slider_dialog";
        public static final String LIST_SELECTOR_DETAIL = "List_Selector_Fragment";
        public static final String REQUEST_PRODUCT_SHEET = "request_product_sheet";
        public static final String NEED_IMAGE_SHEET = "need_image_sheet";
    }
}
