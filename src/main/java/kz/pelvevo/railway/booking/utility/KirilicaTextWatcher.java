/*
 * Removes every newly inserted character that is not one of the Cyrillic letters listed in the
 * pattern, and then shows a warning dialog. beforeTextChanged records the old length, the edit
 * start and how many characters are being inserted. afterTextChanged uses those values to scan
 * only the inserted range, so earlier text is not checked again.
 */
package kz.pelvevo.railway.booking.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kz.pelvevo.railway.R;

public class KirilicaTextWatcher implements TextWatcher {

    Context context;
    int sLen;
    int sStart;
    int sAfter;
    AlertDialog dialog;

    public KirilicaTextWatcher(Context context)
    {
        this.context = context;

        // The dialog is built once here and reused for every rejected edit; its OK button only
        // dismisses it.
        dialog = new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.invalid_lang))
                .setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // These three values describe the pending edit, e.g. typing one character at position 4
        // gives sStart 4 and sAfter 1.
        sLen = s.length();
        sStart = start;
        sAfter = after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean check = false;

        // Only the characters inserted by this edit are checked.
        if(sLen < s.length())
        {
            // Locals are used because replace() below fires this watcher again and overwrites the
            // fields.
            int begin = sStart;
            int end = sStart + sAfter;
            // Each match runs on a one-character string, so matches() accepts exactly one listed
            // letter.
            Pattern p = Pattern.compile("^[А-Яа-яӘәІіҢңҒғҮүҰұҚқӨөҺһЁё]");
            Matcher m;

            for(int i = begin;  i < end ; i++)
            {
                m = p.matcher(s.subSequence(i,i+1).toString());
                if(!m.matches())
                {
                    check = true;
                    s.replace(i,i+1,"");
                    // After a removal the next character shifts into index i, so both i and end
                    // step back. Pasting "aб" at 0 removes 'a', then checks 'б' at index 0 with
                    // end 1.
                    i--;
                    end--;
                }
            }

        }

        // Shown at most once per edit, however many characters were removed.
        if(check)
            dialog.show();
    }
}
