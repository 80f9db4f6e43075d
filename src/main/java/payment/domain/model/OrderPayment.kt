/*
 * Holds one bill's payment data as immutable values: the bill identifiers and price, an expiry
 * value, loan calculator options, the available payment methods, and a private list of dynamic
 * modifiers that defaults to empty. Each payment method is a subtype of the sealed Methods class,
 * so a when over it can be checked for exhaustiveness. Most subtypes carry the payable price,
 * optional display amounts and promotion badges that share the Style and Text value types. Loan
 * payment nests its own sealed Provider hierarchy, each provider with its own loan options. The
 * types only group values and compute or validate nothing.
 */
package payment.domain.model

import base.Price

/**
 * paymentModifiers is private, so outside code cannot read it, yet it still counts in equals,
 * hashCode, toString and copy; leaving it out of the constructor gives an empty list.
 */
data class OrderPayment(
    val billId: String,
    val billNumber: String,
    val price: Price,
    val expiresIn: Long,
    val loanCalculator: List<Options>,
    val paymentMethods: List<Methods>,
    private val paymentModifiers: List<DynamicModifier> = listOf(),
) {

    /**
     * Sealed, so all subtypes are declared here and a when over Methods needs no else branch; the
     * four abstract members are all that code can read without first matching the subtype.
     */
    sealed class Methods {
        abstract val id: String
        abstract val title: String
        abstract val description: String?
        abstract val promotions: List<Promo>

        /**
         * Its providerId and providerService are private here, whereas InternetAcquiring exposes
         * the same pair publicly.
         */
        data class InternetBankingDeeplink(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,

            private val providerId: String,
            private val providerService: String
        ) : Methods()

        /**
         * Carries a plain link string in place of provider identifiers.
         */
        data class InternetBanking(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,
            val link: String
        ) : Methods()

        data class InternetAcquiring(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,
            val providerId: String,
            val providerService: String,
        ) : Methods()

        /**
         * organizationList is private, so the nested providers are visible outside only through
         * equals, toString and copy.
         */
        data class LoanOrganization(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,
            private val organizationList: List<Provider>
        ) : Methods() {
            // Each provider brings its own loanOptions, separate from the order-level
            // loanCalculator list.
            sealed class Provider {
                abstract val title: String
                abstract val description: String?
                abstract val providerId: String
                abstract val loanOptions: List<Options>

                data class FastCash(
                    val id: String,
                    override val title: String,
                    override val description: String?,
                    override val providerId: String,
                    val providerService: String,
                    override val loanOptions: List<Options>,
                ) : Provider()

                data class AlfaBank(
                    val id: String,
                    override val title: String,
                    override val description: String?,
                    override val providerId: String,
                    val providerService: String,
                    override val loanOptions: List<Options>,
                ) : Provider()
            }
        }

        /**
         * Identifies its provider by providerId alone, with no service field.
         */
        data class CashbackService(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,
            val providerId: String
        ) : Methods()

        data class GooglePay(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,
            val providerId: String,
            val providerService: String
        ) : Methods()

        data class ApplePay(
            override val id: String,
            override val title: String,
            override val description: String?,
            val price: Price,
            val displayAmount: Text?,
            val displayOldAmount: Text?,
            override val promotions: List<Promo>,
            private val providerId: String,
            private val providerService: String
        ) : Methods()

        /**
         * Only promoType, text and style are public; the id and the three language-specific texts
         * are private.
         */
        data class Promo(
            private val id: String,
            val promoType: PromoType,
            val text: String,
            private val textEng: String,
            private val textKaz: String,
            private val textRus: String,
            val style: Style
        )

        /**
         * All three fields are private, so a Text can be compared or printed but its value and
         * string cannot be read from outside.
         */
        data class Text(
            private val value: Double,
            private val text: String,
            private val style: Style
        )

        /**
         * width and recommended are nullable and private, while the colour, size and textStyle
         * fields are public and non-null.
         */
        data class Style(
            private val width: String?,
            private val recommended: Boolean?,
            val backgroundColor: String,
            val textStyle: List<TextStyle>,
            val fontSize: String,
            val fontColor: String
        )

        enum class PromoType {
            INFORMATIONAL,
            DISCOUNT
        }

        /**
         * A Style holds a list of these, so several can apply together, for example BOLD with
         * ITALIC.
         */
        enum class TextStyle {
            STRIKETHROUGH,
            BOLD,
            ITALIC,
            NORMAL
        }
    }

    /**
     * Every field is private, amount included, so a modifier can only be compared, printed or
     * copied, never read field by field from outside.
     */
    data class DynamicModifier(
        private val id: String,
        private val billId: String,
        private val amount: Int,
        private val applicationId: String,
        private val modifierType: DynamicModifierType
    )
}
