/*
 * Builds a horizontal row in code: a square logo, a name that takes the leftover width, and a
 * button labelled "Оплатить". setBankingData fills the logo and name from a Banking item, and the
 * caller attaches the payment action to the button returned by getPayButton.
 */
package kz.pelvevo.railway.payment;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import kz.pelvevo.railway.connection.jsons.json_payment.Banking;

/**
 * One internet-banking row of the payment screen: the bank's logo and name and a pay button.
 */
public class BankingCell extends LinearLayout {

    private final ImageView logo;
    private final TextView name;
    private final Button payButton;

    public BankingCell(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        logo = new ImageView(context);
        name = new TextView(context);
        payButton = new Button(context);
        payButton.setText("Оплатить");
        // Converts 40 dp to pixels and truncates the result; on a screen with density 2.0 this
        // gives an 80 × 80 px logo.
        int logoSize = (int) (40 * getResources().getDisplayMetrics().density);
        addView(logo, new LayoutParams(logoSize, logoSize));
        // Width 0 with weight 1 lets the name fill the space the logo and the button leave.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(payButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBankingData(Banking banking) {
        name.setText(banking.text);
        // Glide loads the image asynchronously, so the logo can appear after the name.
        Glide.with(getContext()).load(banking.img_link).into(logo);
    }

    public Button getPayButton() {
        return payButton;
    }
}
