/*
 * Holds one flat set of string constants used as event names, and also as what look like parameter
 * keys and parameter values, in camelCase, PascalCase and snake_case styles. Nothing groups or
 * types them: each is a plain String, so the split between names, keys and values exists only in
 * how calling code uses them. The values are not unique; "Error" appears twice, so code that maps
 * a value back to a constant cannot tell those two apart. The emitted text is the value, not the
 * constant's name, and many values do not match their names.
 */
package kz.pelvevo.railway.manager

/**
 * As a Kotlin object with const val members, each value is a compile-time constant inlined at
 * every use site. It can appear in annotations and when branches, and Java code reads it as a
 * static field, for example Event.PUSH. Changing a value changes the literal in every caller that
 * is compiled against it.
 */
object Event {

    const val CLICK_SHARE_WHATS_APP = "ClickShareWhatsApp"
    /**
     * The words in the value come in a different order from the constant name, so searching for
     * "TicketDownloadClick" finds neither value in this pair.
     */
    const val USER_TICKET_DOWNLOAD_CLICK = "UserClickDownloadTicket"
    const val USER_TICKET_DOWNLOAD_FAIL = "UserFailDownloadTicket"

    /**
     * This is the only value in the object that contains spaces. Every other value is a single
     * token.
     */
    const val WHATSAPP_NOT_FOUND = "WhatsApp not found"
    const val PUSH = "Push"

    /**
     * The rw_ prefix is lower case and part of the value. Comparisons are case-sensitive, so
     * "RW_PaymentPage" would not equal RW_PAYMENT_PAGE.
     */
    const val RW_CHOOSE_PLACES = "rw_ChoosePlaces"
    const val RW_PASSENGER_INFO_PAGE = "rw_PassengerInfoPage"
    const val RW_PAYMENT_PAGE = "rw_PaymentPage"

    /**
     * The value says "Cabinet" where the constant says "Saved", so search by the literal when
     * tracing where it is sent or matched.
     */
    const val SAVED_PASSENGERS_CLICKED = "CabinetPassengersClicked"
    const val AVIA_SEARCH_BUTTON_CLICK = "AviaSearchButtonClick"
    const val AVIA_SEARCH_BUTTON_SHOWN = "AviaSearchButtonShown"
    const val ABOUT_DISCOUNT_CARD = "AboutDiscountCard"
    const val RW_CONTACTS_PAGE = "rw_ContactsPage"
    const val RW_MAIN_PAGE = "rw_MainPage"
    const val RW_SEARCH_RESULTS = "rw_SearchResults"
    const val PUSH_PLACES_SUBSCRIPTION = "PlacesSubscriptionPush"
    const val PUSH_START_SALES_SUBSCRIPTION = "StartSalesSubscriptionPush"
    const val PUSH_DELIVERED = "Delivered"
    const val PUSH_OPENED = "Opened"
    const val PUSH_DATA_EMPTY = "pushDataEmpty"
    const val EMAIL_INPUT_SUCCESS = "EmailInputSuccess"
    const val EMAIL_INPUT_ERROR = "EmailInputError"
    const val DISCOUNT_CARD_INPUT_ERROR = "DiscountCardInputError"
    const val DISCOUNT_CARD_INPUT_SUCCESS = "DiscountCardInputSuccess"
    const val PHONE_NUMBER_INPUT_SUCCESS = "PhoneNumberInputSuccess"
    const val PHONE_NUMBER_INPUT_ERROR = "PhoneNumberInputError"
    const val PHONE_NUMBER_INPUT_CLICKED = "PhoneNumberInputClicked"
    const val PHONE_FORMATTING_ERROR = "phoneFormattingError"
    /**
     * Despite the constant name, the value mentions "waitlist"; the next three constants share the
     * rw_android_ prefix but differ in their wording.
     */
    const val RW_SUCCESS_AUTHORIZATION_ON_SUBSCRIBE = "rw_android_success_authorization_on_waitlist_subscribe"
    const val RW_AUTHORIZATION_ON_SUBSCRIBE = "rw_android_authorization_on_subscribe"
    const val RW_SUBSCRIBE_BOTTOM_SHEET = "rw_android_subscribe_bottom_sheet"
    const val RW_SUCCESS_SUBSCRIPTION_TO_WAITLIST = "rw_android_success_subscription_to_waitlist"

    const val ACCOUNT_SMS_REQUESTED = "AccountSMSRequested"
    const val AUTH_ERROR_ACCOUNT_SMS_REQUEST_FAILED = "AccountSmsRequestFailed"
    const val AUTH_ERROR_ACCOUNT_USER_LOGIN_FAILED = "AccountUserLoginFailed"
    const val AUTH_ERROR = "AuthError"
    const val ORDER_INACTIVE_PAGE_OPENED = "OrderInactivePageOpened"
    const val ORDER_ACTIVE_PAGE_OPENED = "OrderActivePageOpened"
    const val REFUND_ERRORS = "RefundErrors"
    /**
     * "Error" is also the value of VALIDATION_ERROR, so the two constants are interchangeable at
     * runtime and indistinguishable to anything that receives only the string.
     */
    const val REFUND_ERRORS_KEY = "Error"
    const val REFUND_SUCCESS = "RefundSuccess"
    /**
     * Generic short values such as "AttemptsCount" and "Count" on the refund lines carry no refund
     * prefix, so the string alone does not show which event they belong to.
     */
    const val REFUND_SUCCESS_ATTEMPTS_KEY = "AttemptsCount"
    const val REFUND_FINISH = "RefundFinish"
    const val REFUND_RESEND_CODE = "RefundResendCode"
    const val REFUND_CONFIRM_REQUEST = "RefundConfirmRequest"
    const val REFUND_SEND_REQUEST = "RefundSendRequest"
    const val REFUND_SMS_CODE_TYPE = "RefundSmsCodeType"
    const val REFUND_HELP_WHAT_TODO_LINK = "RefundHelpWhatToDoLink"
    const val REFUND_ORDER_NUMBER_TYPE = "RefundOrderNumberType"
    const val REFUND_SEND_TICKETS_COUNT = "Count"

    const val LAST_NAME_INPUT_CLICKED = "LastNameInputClicked"
    const val FIRST_NAME_INPUT_CLICKED = "FirstNameInputClicked"
    const val PATRONYMIC_INPUT_CLICKED = "PatronymicInputClicked"
    const val WAGON_SEAT_CHOOSE_ERROR = "WagonSeatChooseError"
    const val EPAY_PAYED = "EpayPayed"
    const val KASPI_PAYED = "KaspiPayed"
    const val WAGON_REVIEW_BUTTON_CLICKED = "WagonReviewButtonClicked"
    /**
     * This is a bare lowercase word with no prefix, in the same style as "time" further down;
     * nothing here ties it to wagon events.
     */
    const val WAGON_TYPE = "type"
    const val CHILD_TARIFF_RULES_BUTTON_CLICKED = "ChildTariffRulesButtonClicked"
    const val IIN_INPUT_CLICKED = "IINInputClicked"
    const val DOCUMENT_NUMBER_INPUT_CLICKED = "DocumentNumberInputClicked"
    const val DATE_OF_BIRTH_INPUT_CLICKED = "DateOfBirthInputClicked"
    const val DATE_OF_BIRTH_INPUT_SUCCESS = "DateOfBirthInputSuccess"
    const val DATE_OF_BIRTH_INPUT_ERROR = "DateOfBirthInputError"
    /**
     * This value and RW_REMOTE_CONFIG_FETCH_FAILED use lower camelCase with a "rw" prefix and no
     * underscore, unlike the rw_ snake_case names above.
     */
    const val RW_REMOTE_CONFIG_FETCH_TIME = "rwRemoteConfigFetchTime"
    const val FETCH_TIME = "time"
    const val RW_REMOTE_CONFIG_FETCH_FAILED = "rwRemoteConfigFetchFailed"
    /**
     * The value says "Toolbar" where the constant says "HEADER".
     */
    const val TRAIN_HEADER_CLICKED = "TrainToolbarClicked"
    const val TRAIN_INFO_BOTTOM_BUTTON_CLICKED = "TrainInfoBottomButtonClicked"
    const val USER_OPENS_NOTIFICATION_PAGE = "UserOpensNotificationPage"
    const val USER_OPENS_HELP_PAGE = "UserOpensHelpPage"
    const val USER_AUTHORIZED = "AuthorizedUser"
    const val USER_NOT_AUTHORIZED = "UnauthorizedUser"
    /**
     * These two are bare lowercase words. Unlike the prefixed rw_android_ values on the next
     * lines, they do not identify the update flow by themselves.
     */
    const val RW_ANDROID_UPDATE_REQUEST_SHOWN = "shown"
    const val RW_ANDROID_UPDATED = "updated"
    const val RW_ANDROID_LIGHTUPDATE = "rw_android_lightupdate"
    const val RW_ANDROID_FORCEUPDATE = "rw_android_forceupdate"
    const val PASSENGER_LIST = "PassengerListPage"
    const val ADD_PASSENGER = "AddPassengerButton"
    const val EDIT_PASSENGER = "EditPassengerButton"
    const val DELETE_PASSENGER = "DeletePassengerButton"
    const val CHOOSE_SAVED_PASSENGER = "ChoosePassengerButton"
    const val PASSENGER_SELECTED = "PassengerSelected"
    const val SAVED_PASSENGER_INSERTED = "SavedPassengerInserted"
    const val PASSENGER_SELECT_CANCELED = "PassengerSelectCanceled"
    const val PASSENGER_DELETE_CANCELED = "PassengerDeleteCanceled"
    const val PASSENGER_OPTIONS_CLICKED = "PassengerOptionsClicked"
    const val DELETE_DATA = "DeleteData"
    const val CHOOSE_TRAIN = "ChooseTrainButton"
    /**
     * The value inserts "TheMost" into the value of CHOOSE_TRAIN, "ChooseTrainButton", rather than
     * adding a suffix.
     */
    const val CHOOSE_THE_MOST_TRAIN = "ChooseTrainTheMostButton"
    const val ALTERNATIVE_SEARCH_CLICKED = "AlternativeSearchClicked"
    const val ERROR_DEPARTURE_DATE = "DepartureDateError"
    const val CHOOSE_PLACES = "ChoosePlaceButton"
    const val SUBMIT_PASSENGER = "PassengerSendButton"
    const val SAVE_PASSENGER = "SavePassengerButton"
    const val ACCEPT_TERMS_CHECKBOX = "AcceptTermsCheckbox"
    const val CHILD_PASSENGER_CHOSEN = "ChildPassengerChosen"
    const val SELECTED_NEAREST_DATE_DIFFERENCE = "SelectedNearestDateDifference"
    const val ADULT_PASSENGER_CHOSEN = "AdultPassengerChosen"
    const val DEFAULT_APP_LANG = "DefaultAppLang"
    const val CHOOSE_APP_LANG = "chooseAppLang"
    /**
     * The value is abbreviated snake_case, "log", not "login", and it does not follow the
     * PascalCase of the surrounding help-page values.
     */
    const val LOGIN_AUTH_TAP = "log_auth_tap"
    const val HELP_PAGE_FAQ_TAP = "HelpPageFaqTap"
    const val HELP_PAGE_PUBLIC_OFFER_TAP = "HelpPagePublicOfferTap"
    const val HELP_PAGE_PASSENGER_RIGHTS_TAP = "HelpPagePassengerRightsTap"
    const val HELP_PAGE_CONDUCTOR_DUTIES_TAP = "HelpPageConductorDutiesTap"
    const val HELP_PAGE_PRIVACY_POLICY_TAP = "HelpPagePrivacyPolicyTap"
    const val HELP_PAGE_EMAIL_TAP = "HelpPageEmailTap"
    const val HELP_PAGE_PHONE_TAP = "HelpPagePhoneTap"
    const val BURGER_MENU_SHOWN = "BurgerMenuShown"
    const val BURGER_MENU_CLICKED = "BurgerMenuClicked"
    // These names start with a Cyrillic "С" (U+0421)
    const val CHOOSE_ONE_PLACE_BUTTON = "\u0421hooseOnePlaceButton"
    /**
     * The escape puts code unit 0x0421 first, so comparing this value with the all-Latin
     * "ChooseTwoPlacesButton" returns false, and a search typed with a Latin C will not find it.
     * The one-place value uses singular "Place"; the two-, three- and four-place values use
     * "Places".
     */
    const val CHOOSE_TWO_PLACE_BUTTON = "\u0421hooseTwoPlacesButton"
    const val CHOOSE_THREE_PLACE_BUTTON = "\u0421hooseThreePlacesButton"
    const val CHOOSE_FOUR_PLACE_BUTTON = "\u0421hooseFourPlacesButton"

    const val FAQ_QUESTION_KEY = "Question"
    const val PUSH_ORDER = "OrderPush"
    const val PUSH_REFUND = "RefundPush"
    const val PUSH_OTHER = "OtherPush"

    const val ERROR_TYPE = "ErrorType"
    /**
     * These three values embed a hyphen and a number in the text. They are labels only; no numeric
     * comparison happens here.
     */
    const val ERROR_500 = "Error-500"
    const val ERROR_665 = "Error-665"
    const val ERROR_666 = "Error-666"
    const val ERROR_BOOKING_TOKEN = "BookingTokenError"

    const val FILTER_TALGO = "FilterTalgo"
    /**
     * "FilterTalgo" is a prefix of "FilterTalgoTrains", so a startsWith("FilterTalgo") check
     * matches both constants.
     */
    const val FILTER_TALGO_TRAINS = "FilterTalgoTrains"
    const val FILTER_LOWER_SEATS = "FilterLowerSeats"
    const val FULL_PAYMENT_CHOSEN = "FullPaymentChosen"
    const val PREPAYMENT_CHOSEN = "PrePaymentChosen"
    const val PREPAYMENT_POLICY_CLICKED = "PrePaymentPolicyClicked"
    const val PAYMENT_PAGE_SHOWED = "PaymentPageShowed"
    const val WITHOUT_PATRONYMIC = "WithoutPatronymic"
    const val WITHOUT_IIN = "WithoutIin"

    /**
     * The Departure and Return variants append a suffix to the value of CHOOSE_PLACES
     * ("ChoosePlaceButton"), so a prefix match on the base value also matches both variants.
     */
    const val CHOOSE_PLACES_DEPARTURE = "ChoosePlaceButtonDeparture"
    const val CHOOSE_PLACES_RETURN = "ChoosePlaceButtonReturn"
    const val CHOOSE_PLACE_PAGE = "ChoosePlacePage"
    const val CHOOSE_PLACE_PAGE_DEPARTURE = "ChoosePlacePageDeparture"
    const val CHOOSE_PLACE_PAGE_RETURN = "ChoosePlacePageReturn"
    /**
     * The "10" is only part of the text. No number here is compared against anything, so the label
     * and any threshold elsewhere can drift apart without an error.
     */
    const val CHOOSE_PLACE_PAGE_DOWN_SEATS_LESS_THAN_10 = "ChoosePlacePageDownSeatsLessThan10"
    const val CHOOSE_PLACE_PAGE_NO_ATTENTION_TEXT = "ChoosePlacePageNoAttentionText"
    const val CHOOSE_PLACE_PAGE_WITH_ATTENTION_TEXT = "ChoosePlacePageWithAttentionText"
    const val LEARN_ABOUT_PLACES_BUTTON = "LearnAboutPlacesButton"
    /**
     * The value reads "ChoosePlacesButtonRT", not a picker name; search by the literal.
     */
    const val TO_PLACE_PICKER = "ChoosePlacesButtonRT"
    /**
     * The value adds "Choose" in front of "PaymentPage", and PAYMENT_PAGE_RT adds "RT" after it.
     */
    const val PAYMENT_PAGE = "ChoosePaymentPage"
    const val PAYMENT_PAGE_RT = "ChoosePaymentPageRT"
    const val PAYMENT_PAGE_FROM_ORDERS = "PaymentPageFromOrders"
    /**
     * These five values name only the source screen, for example "FromMainPage". None contains
     * "PaymentPage", so they are distinguishable only by the context in which they are used.
     */
    const val PAYMENT_PAGE_OPENED_FROM_ACCOUNT = "FromAccountPage"
    const val PAYMENT_PAGE_OPENED_FROM_CONTACTS_PAGE = "FromContactsPage"
    const val PAYMENT_PAGE_OPENED_FROM_EXCHANGE_PAGE = "FromExchangePage"
    const val PAYMENT_PAGE_OPENED_FROM_MAIN_PAGE = "FromMainPage"
    const val PAYMENT_PAGE_OPENED_NOTIFICATION_PAGE = "FromNotificationPage"
    /**
     * The refund page values use "ReturnTicket" wording instead of "Refund", unlike the
     * RefundTicket and RefundCheck values just below.
     */
    const val REFUND_MAIN_PAGE = "ReturnTicketMainPage"
    const val REFUND_CODE_PAGE = "ReturnTicketCodePage"
    const val REFUND_LOADING_PAGE = "ReturnTicketLoadingPage"
    const val REFUND_CONFIRM_PAGE = "ReturnTicketConfirmationPage"
    const val REFUND_ALL_TICKETS_PAGE = "ReturnTicketAllTicketsPage"
    const val REFUND_TICKET_INFO_DROPDOWN_OPENED = "RefundTicketInfoDropdownOpened"
    const val REFUND_TICKET_INFO_DROPDOWN_CLOSED = "RefundTicketInfoDropdownClosed"
    const val REFUND_CHECK_ORDER_NUMBER_CLICKED = "RefundCheckOrderNumberClicked"
    const val REFUND_CHECK_SMS_CODE_CLICKED = "RefundCheckSmsCodeClicked"

    const val NOTIFICATION_MAIN_PAGE = "notificationMainPage"
    const val NOTIFICATION_DETAILS_PAGE = "notificationDetailsPage"
    const val NOTIFICATION_REFUND_CLICK = "notificationRefundClick"
    /**
     * This has the same string as REFUND_ERRORS_KEY.
     */
    const val VALIDATION_ERROR = "Error"

    const val SEARCH_STATION_FROM_SUCCESS = "StationFromSuccess"
    const val SEARCH_STATION_TO_SUCCESS = "StationToSuccess"
    const val SEARCH_DEPARTURE_DATE_SUCCESS = "DepartureDateSuccess"
    const val SEARCH_DEPARTURE_DATE_RT_SUCCESS = "DepartureDateRTSuccess"
    const val SEARCH_STATION_SWAP_CLICKED = "StationSwapClicked"

    const val NEAREST_DATE_CLICKED_AFTER_EMPTY = "NearestDateClickedAfterEmpty"
    /**
     * The value spells "ThreeDays" in words, while CLICK_NEIGHBORING_DATE_BUTTON uses the digit
     * form "3Days", so a search for one spelling misses the other.
     */
    const val NEIGHBORING_CLICKED_AFTER_EMPTY = "ThreeDaysClickedAfterEmpty"
    const val CLICK_NEAREST_DATE_BUTTON = "NearestDatesClicked"
    /**
     * The value starts with a digit, and the next value contains "+" and "-". Every other value
     * here starts with a letter and, apart from the hyphens in ERROR_500/665/666 and the
     * space-separated WHATSAPP_NOT_FOUND, uses only letters, digits and underscores.
     */
    const val CLICK_NEIGHBORING_DATE_BUTTON = "3DaysClicked"
    const val CLICK_NEIGHBORING_DATE_ERROR = "Click+-3DaysError"
    const val NEIGHBORING_CLICKED_DAY_NUMBER = "ClickedDay"

    const val SUGGESTIONS_ERROR = "SuggestedResultsError"

    const val SORT_BY_DEPARTURE_TIME = "SortByDepartureTime"
    const val SORT_BY_PRICE = "SortByPrice"
    const val SORT_BY_DURATION = "SortByDuration"
    const val SORT_BY_ARRIVAL_TIME = "SortByArrivalTime"
    const val OPENED_FILTER_FRAGMENT = "OpenedFilter"
    const val CLICK_ROUTE_BUTTON = "ClickRouteButton"
    const val USER_OPEN_SEARCH_FRAGMENT = "UserOpenSearchFragment"
    const val USER_OPEN_ORDERS = "UserOpenOrdersFragment"
    const val USER_OPEN_ORDER_DETAILS = "UserOpenOrdersDetailsFragment"
    const val USER_OPEN_ORDER_DETAILS_TYPE_KEY = "OrderType"

    /**
     * "SortBy" is a prefix of every SortBy* value in this object, for example "SortByPrice", so a
     * prefix test on this value matches all of them.
     */
    const val SORT_BY = "SortBy"
    const val SORT_BY_NONE = "SortByNone"
    const val SORT_BY_RATING = "SortByRating"
    const val SORT_BY_PLACE = "SortByPlace"
    const val CLICK_RETURN_DATE_BUTTON = "ReturnDateButton"
    const val USER_OPEN_LANG_PAGE = "UserOpenLangFragment"
    const val TRAINS_FILTERED = "TrainsFiltered"

    const val NO_TRAINS_FOR_DATE = "NoTrainsForDate"
    const val NO_DIRECT_TRAINS_FOR_DATE = "NoDirectTrainsForDate"
    const val NO_PLACES_FOR_DATE = "NoPlacesForDate"

    /**
     * As with the "10" above, the "7" is text inside the label, not a value that any code here
     * reads.
     */
    const val NO_TRAINS_FOR_7_DAYS = "NoTrainsFor7Days"
    const val NO_PLACES_FOR_7_DAYS = "NoPlacesFor7Days"

    const val BOOK_ERROR = "BookError"

    const val FIELD = "Field"
    const val FAQ_QUESTION_TAP = "FAQQuestionTap"

    /**
     * PAY, PAY_RT and BOOK_RT have values that spell out "Payment" and "Booking" plus "Button",
     * and BOOK uses the same pattern, "BookingButton".
     */
    const val PAY = "PaymentButton"
    const val PAY_RT = "PaymentButtonRT"
    const val BOOK_RT = "BookingButtonRT"


    const val IIN_INPUT_SUCCESS = "IINInputSuccess"
    const val IIN_INPUT_ERROR = "IINInputError"

    const val FIRST_NAME_INPUT_SUCCESS = "FirstNameInputSuccess"
    const val PATRONYMIC_INPUT_SUCCESS = "PatronymicInputSuccess"
    const val FIRST_NAME_INPUT_ERROR = "FirstNameInputError"
    const val PATRONYMIC_INPUT_ERROR = "PatronymicInputError"

    const val DOCUMENT_NUMBER_INPUT_SUCCESS = "DocumentNumberInputSuccess"
    const val DOCUMENT_NUMBER_INPUT_ERROR = "DocumentNumberInputERROR"

    const val LAST_NAME_INPUT_ERROR = "LastNameInputError"
    const val LAST_NAME_INPUT_SUCCESS = "LastNameInputSuccess"

    const val ERROR_PROMOCODE = "PromocodeError"

    const val SUBSCRIBE = "Subscribe"
    const val SUBSCRIBE_NO_EMAIL_45 = "NoEmail45"
    const val SUBSCRIBE_WITH_EMAIL_45 = "Email45"
    const val SUBSCRIBE_TO_PLACES = "SubscribeToPlaces"
    const val SUBSCRIBE_TO_PLACES_NO_EMAIL = "SubscriptionNoEmail"
    const val SUBSCRIBE_TO_PLACES_WITH_EMAIL = "SubscriptionWithEmail"
    const val SUBSCRIBE_TO_START_SALES = "SubscribeToStartSales"
    const val SUBSCRIBE_TO_START_SALES_PAGE_SHOWN = "subscribeToStartSalesPageShown"
    const val PRICE_CHART_BOOK = "PriceChartBook"
    const val PRICE_CHART_PURCHASE = "PriceChartPurchase"
    const val SUBSCRIPTIONS = "SubscriptionsPage"
    const val SUBSCRIPTIONS_PARAM = "SubscriptionsParam"
    const val SUBSCRIPTION_DELETE = "SubscriptionDelete"
    /**
     * The lowercase generic value "params" is not tied to subscriptions by its text.
     */
    const val SUBSCRIPTION_DELETE_PARAM = "params"
    const val SUBSCRIPTION_PAGE_CLICKED = "SubscriptionPageClicked"
    const val WAIT_LIST = "WaitList"
    const val WAIT_LIST_PARAM = "WaitListParam"
    /**
     * These two are lowercase snake_case. Unlike "MainPage" and the other PascalCase page values
     * after them, their value does not say which flow they belong to.
     */
    const val ERROR_PAGE = "error_page"
    const val SUCCESS_PAGE = "success_page"
    const val MAIN_PAGE = "MainPage"
    const val SEARCH_RESULTS_PAGE = "SearchResultsPage"
    const val PASSENGER_INFO_PAGE = "PassengerInfoPage"
    const val PASSENGER_INFO_PAGE_RT = "PassengerInfoPageRT"
    /**
     * The value ends in "RT" although the constant name does not.
     */
    const val SUMMARY_PAGE = "SummaryPageRT"

    const val BOOK = "BookingButton"

    const val SEARCH_BUTTON_RT = "SearchButtonRT"
    const val SEARCH_BUTTON = "SearchButton"

    const val ERROR_SEARCH_STATIONS = "SearchStationsError"
    /**
     * DETAIL_ERROR_SEARCH_STATIONS ("StationsErrors") and its NotFound sibling use different stems
     * from ERROR_SEARCH_STATIONS ("SearchStationsError").
     */
    const val DETAIL_ERROR_SEARCH_STATIONS = "StationsErrors"
    const val DETAIL_ERROR_SEARCH_STATIONS_NOT_FOUND = "StationsNotFound"

    const val SURCHARGE_CLICKED = "SurchargeClicked"
    const val INSURANCE_LINK_CLICKED = "InsuranceLinkClicked"
    const val SWITCH_INSURANCE_RADIO_BUTTON_YES = "SwitchInsuranceRadioButtonYes"
    const val SWITCH_INSURANCE_RADIO_BUTTON_NO = "SwitchInsuranceRadioButtonNo"
    const val SEARCH_GLOBAL_ERROR = "SearchGlobalError"
    const val SEARCH_GLOBAL_ERROR_PLATFORM = "SearchGlobalErrorPlatform"
    const val SEARCH_VALIDATION_ERROR = "SearchValidationError"
    const val SEARCH_VALIDATION_SUCCESS = "SearchValidationSuccess"
    const val SUGGESTIONS_NOT_FOUND_NO_TRAINS = "SuggestedResultsNotFoundNoTrains"
    const val SUGGESTIONS_NOT_FOUND_NO_PLACES = "SuggestedResultsNotFoundNoPlaces"
    const val SUGGESTIONS_RESULT_PAGE_NO_TRAINS = "SuggestedResultsPageNoTrains"
    const val SUGGESTIONS_RESULT_PAGE_NO_PLACES = "SuggestedResultsPageNoPlaces"
    const val ALTERNATIVE_SEARCH_SHOWN = "AlternativeSearchShown"
    const val ALTERNATIVE_SEARCH_BOOK = "AlternativeSearchBook"
    const val ALTERNATIVE_SEARCH_PURCHASE = "AlternativeSearchPurchase"
    const val PLACE_TRAIN_SEARCH_CLICK = "PlaceTrainSearchClick"
    const val PLACE_TRAIN_SEARCH_DIALOG = "PlaceTrainSearchDialog"
    const val PLACE_TRAIN_SEARCH_ORDER = "SuccessOrderAfterPlaceTrainSearchError"
    const val ERROR_MESSAGE = "ErrorMessage"
    const val ERROR_SNACK_BAR = "ErrorSnackBarShown"
    /**
     * This is lower camelCase, unlike the androidAdditionalProduct values that follow.
     */
    const val ADDITIONAL_PRODUCT_NAME = "productName"
    const val ADDITIONAL_PRODUCT_CHECKED = "androidAdditionalProductChecked"
    const val ADDITIONAL_PRODUCT_UNCHECKED = "androidAdditionalProductUnChecked"
    const val PRODUCT_LINK_CLICKED = "androidAdditionalProductLinkClicked"
    const val CONTACTS_PAGE = "ContactsPage"
    const val CONTACTS_PAGE_RT = "ContactsPageRT"
    const val CONTACTS_PAGE_SEND_TICKET_TO_EMAIL_CLICKED = "ContactsPageSendTicketToEmailClicked"
    const val PASSENGER_FORM_PAGE = "PassengerFormPage"
    const val PAYMENT_PAGE_TRANSFER = "ChoosePaymentPageTransfer"
    const val TRAINS_REVIEW_BUTTON_CLICKED = "TrainsReviewButtonClicked"
    const val TRAINS_REVIEW_ICON_CLICKED = "TrainsReviewIconClicked"
    const val ABOUT_TRAIN_BUTTON_CLICKED = "AboutTrainButtonClicked"
    /**
     * These two values are lower camelCase and carry no "Review" text, unlike their constant
     * names.
     */
    const val POSITIVE_REVIEW_CLICKED = "positiveButtonClicked"
    const val NEGATIVE_REVIEW_CLICKED = "negativeButtonClicked"
    const val ERROR_SUBSCRIBE = "SubscribeError"
    /**
     * The value starts with "will" and does not contain "Shown".
     */
    const val SUBSCRIBE_BUTTON_SHOWN = "willDisplaySubscribeButton"
    const val TARIFF_SWITCHED_SUCCESS = "TariffSwitchedSuccess"
    const val TARIFF_SWITCHED_ERROR = "TariffSwitchedError"
    const val SUCCESS_STATION_SEARCH = "SearchStationsSuccess"
    /**
     * This is one of the few snake_case values without a prefix.
     */
    const val ORDER_ID = "order_id"
    const val ORDER_WITH_PREPAYMENT = "OrderWithPrepayment"
    const val ORDER_LIST_PAGE = "OrderListPage"
    const val ORDER_LIST_PAGE_ORDER_DETAILS = "OrderListPageOrderDetails"
    const val ORDER_LIST_PAGE_PAYMENT = "OrderListPagePayment"
    const val ORDER_LIST_PAGE_REFUND = "OrderListPageRefund"
    const val ORDER_LIST_PAGE_SHOW_TICKET = "OrderListPageShowTicket"
    const val ORDER_SHOW_TICKET_CHECK = "OrderShowTicketCheck"
    const val GET_ORDERS_ERROR = "MainPageGetOrdersError"
    const val LOGOUT = "logout"
    const val PAYMENT_METHOD_FETCH_ERROR = "PaymentMethodFetchError"
    const val PAYMENT_BOOKING_DETAILS_BUTTON_SHOW = "BookingDetailsButtonShow"
    const val PAYMENT_BOOKING_DETAILS_BUTTON_HIDE = "BookingDetailsButtonHide"
    const val PAYMENT_COPY_ORDER_NUMBER = "RWCopyOrderNumber"

    const val ERROR_EMPTY_TOKEN = "EmptyToken"

    const val WAGON_AMENITIES_CLICKED = "WagonAmenitiesClicked"
    /**
     * The Switch and Choose groups each cover the same six wagon kinds in the same order:
     * Platzkart, Coupe, Soft, Lux, Sitted, Common. Adding a kind to one group leaves the other
     * without it.
     */
    const val WAGON_SWITCH_PLATZKART_BUTTON = "SwitchPlatzkartRadioButton"
    const val WAGON_SWITCH_COUPE_BUTTON = "SwitchCoupeRadioButton"
    const val WAGON_SWITCH_SOFT_BUTTON = "SwitchSoftRadioButton"
    const val WAGON_SWITCH_LUX_BUTTON = "SwitchLuxRadioButton"
    const val WAGON_SWITCH_SITTED_BUTTON = "SwitchSittedRadioButton"
    const val WAGON_SWITCH_COMMON_BUTTON = "SwitchCommonRadioButton"
    const val WAGON_CHOOSE_PLATZKART_BUTTON = "ChoosePlatzkartButton"
    const val WAGON_CHOOSE_COUPE_BUTTON = "ChooseCoupeButton"
    const val WAGON_CHOOSE_SOFT_BUTTON = "ChooseSoftButton"
    const val WAGON_CHOOSE_LUX_BUTTON = "ChooseLuxButton"
    const val WAGON_CHOOSE_SITTED_BUTTON = "ChooseSittedButton"
    const val WAGON_CHOOSE_COMMON_BUTTON = "ChooseCommonButton"
    const val DOCUMENT_TYPE_CHOSEN = "DocumentTypeChosen"
    const val DOCUMENT_TYPE_CLICKED = "DocumentTypeClicked"
    /**
     * The twelve DOCUMENT_TYPE_* values, from "Identification" to "ExemptionCertificate", are
     * PascalCase words unrelated to the constant abbreviations. For example, ID maps to
     * "Identification" and KAZ_PASSPORT maps to "PassportOfKazakhstan".
     */
    const val DOCUMENT_TYPE_ID = "Identification"
    const val DOCUMENT_TYPE_OTHER_FOREIGN = "OtherForeignDocuments"
    const val DOCUMENT_TYPE_KAZ_PASSPORT = "PassportOfKazakhstan"
    const val DOCUMENT_TYPE_STATELESS_ID = "StatelessIdentityCard"
    const val DOCUMENT_TYPE_RUS_PASSPORT = "PassportOfRussianFederation"
    const val DOCUMENT_TYPE_FOREIGN_RUS_PASSPORT = "ForeignPassportOfTheRussianFederation"
    const val DOCUMENT_TYPE_UZB_PASSPORT = "UzbekistanPassport"
    const val DOCUMENT_TYPE_RESIDENCE = "Residence"
    const val DOCUMENT_TYPE_BIRTH_CERTIFICATE = "BirthCertificate"
    const val DOCUMENT_TYPE_MILITARY_ID = "MilitaryID"
    const val DOCUMENT_TYPE_CERTIFICATE_LOSS_ID = "CertificateOfLossOfIdentification"
    const val DOCUMENT_TYPE_EXEMPTION_CERTIFICATE = "ExemptionCertificate"
    const val ORDER_DETAIL_REFUND_CLICKED = "OrderDetailRefundClicked"
    const val REFUSE_BEDLINEN_UNCHECKED = "RefuseBedlinenUnchecked"
    const val REFUSE_BEDLINEN_CHECKED = "RefuseBedlinenChecked"
    const val REFUSE_BEDLINEN_SHOWN = "RefuseBedlinenShown"
    /**
     * The value "passengersCount" is lower camelCase, while its neighbors are PascalCase.
     */
    const val WAGON_WITHOUT_CONCRETE_SEAT_PASS_COUNT = "passengersCount"
    const val WAGON_WITHOUT_CONCRETE_SEAT_PASS = "AnySeatWagonNumberOfPassengers"
    const val WAGON_WITHOUT_CONCRETE_SEAT_CHOOSE = "AnySeatWagonChoose"
    const val GOOGLE_PAY_ERROR = "GooglePayError"
    const val PRICE_CHART_SCREEN_SHOWN = "price_chart_screen_shown"
    const val PRICE_CHART_BUTTON_SHOWN = "price_chart_button_shown"
    const val PRICE_CHART_BUTTON_CLICKED = "price_chart_button_clicked"
    const val PRICE_CHART_BAR_CLICKED = "price_chart_bar_clicked"
    const val PRICE_CHART_CHOOSE_DATE_CLICKED = "price_chart_choose_date_clicked"
    const val PRICE_CHART_CLOSED = "price_chart_closed"
    const val PRICE_CHART_FILTER_CLICKED = "price_chart_filter_clicked"
    /**
     * The six price-chart filter values name the same wagon kinds as the Switch and Choose groups,
     * but in a different order and in lowercase snake_case.
     */
    const val PRICE_CHART_FILTER_SEATED = "price_chart_filter_seated"
    const val PRICE_CHART_FILTER_COMMON = "price_chart_filter_common"
    const val PRICE_CHART_FILTER_PLATZKART = "price_chart_filter_platzkart"
    const val PRICE_CHART_FILTER_COUPE = "price_chart_filter_coupe"
    const val PRICE_CHART_FILTER_SOFT = "price_chart_filter_soft"
    const val PRICE_CHART_FILTER_LUX = "price_chart_filter_lux"
    const val TICKET_ESTIMATED_SELLOUT_SHOWN_FIRST = "AndroidEstimatedSelloutShownFirst"
    const val TICKET_ESTIMATED_SELLOUT_SHOWN = "AndroidEstimatedSelloutShown"
    const val RW_ANDROID_GENERAL_ONBOARDING_SKIP = "rw_android_general_onboarding_skip"
    /**
     * The break after "=" is only layout; the value is one string literal.
     */
    const val RW_ANDROID_GENERAL_ONBOARDING_SEARCH_TICKETS =
        "rw_android_general_onboarding_search_tickets"

    const val ACCEPT_TERMS_AFTER_BOOKING_BUTTON_ERROR = "AcceptTermsAfterBookingButtonError"
    const val ERROR_SUBSCRIBE_PLACES = "SubscribePlacesError"
    const val ERROR_SUBSCRIBE_START_SALES = "SubscribeStartSalesError"
    const val SUCCESS_BOOKING = "success_booking"
    /**
     * These five validation values are short PascalCase words with no shared prefix, so only their
     * use tells that they belong together.
     */
    const val VALIDATION_ERROR_NO_STATION_FROM = "NoStationFrom"
    const val VALIDATION_ERROR_NO_STATION_TO = "NoStationTo"
    const val VALIDATION_ERROR_NO_DATE = "NoDate"
    const val VALIDATION_ERROR_SAME_STATIONS = "SameStations"
    const val VALIDATION_ERROR_SAME_RETURN_DATE = "SameReturnDate"
    /**
     * The value is lowercase snake_case, unlike the camelCase and PascalCase error values around
     * it.
     */
    const val SELECTED_MORE_PLACES_THAN_FOUR = "selected_more_places_than_four"
    const val ERROR_INFLATING_OF_IMAGE = "errorInflatingOfImage"
    const val ERROR_WHILE_SHARE_PDF = "GotErrorOnPDFShare"
    const val PUBLIC_OFFER_ERROR = "publicOfferError"
    const val PAYMENT_TYPE = "Payment"
    /**
     * Like every other constant here, this is only a string, and nothing restricts the calls it
     * may be passed to.
     */
    const val UNKNOWN_NON_FATAL_ERROR = "UnknownNonFatalError"


}
