/*
 * Sends any launch to MainActivity without reading the intent's data, and closes itself so it
 * leaves no back-stack entry.
 */
package kz.pelvevo.railway.start

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DeepLinkingActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        finish()
        val newIntent = Intent(this, MainActivity::class.java)
        this.startActivity(newIntent)

    }

}
