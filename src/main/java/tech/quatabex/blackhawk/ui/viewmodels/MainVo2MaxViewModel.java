/*
 * Starts the VO2max test from its fragment. When Training reports both devices ready, it goes
 * straight to the test screen; otherwise it opens pairing, with the same extras either way.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.content.Intent;

import tech.quatabex.blackhawk.databinding.FragmentMainVo2maxBinding;
import tech.quatabex.blackhawk.ui.PairDeviceActivity;
import tech.quatabex.blackhawk.ui.Vo2MaxActivity;
import tech.quatabex.blackhawk.utils.Training;

public class MainVo2MaxViewModel extends BaseViewModel<FragmentMainVo2maxBinding> {

    public MainVo2MaxViewModel(FragmentMainVo2maxBinding viewDataBinding) {
        super(viewDataBinding);
    }

    public void onGoVo2Max() {
        Intent intent = new Intent(getContext(), Training.bothDeviceReady() ? Vo2MaxActivity.class : PairDeviceActivity.class);
        // enterWay 2 together with isSportPage true marks this as the sport entry for pairing.
        intent.putExtra("enterWay", 2);
        intent.putExtra("isSportPage", true);
        intent.putExtra("canDo", true);
        getContext().startActivity(intent);
    }

}
