package kz.pelvevo.railway.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;

import kz.pelvevo.railway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void viewBindingInflatesItsLayoutUnderTheAppTheme() {
        CellTrainBinding binding = CellTrainBinding.inflate(inflater());

        assertTrue(binding.getRoot() instanceof CardView);
        binding.trainName.setText("Тальго");
        assertEquals(binding.trainName, binding.getRoot().findViewById(R.id.trainName));
    }

    @Test
    public void dataBindingInflatesItsImplThroughTheMapper() {
        DialogPromoCodeBinding binding = DialogPromoCodeBinding.inflate(inflater());

        assertTrue(binding instanceof DialogPromoCodeBindingImpl);
        assertEquals(binding.promoCodeEdit, binding.getRoot().findViewById(R.id.promoCodeEdit));
    }
}
