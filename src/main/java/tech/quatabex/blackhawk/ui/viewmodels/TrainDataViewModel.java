/*
 * Process-wide singleton that receives each TrainDataBean and first passes it to the lap view
 * model. It then sends the bean, with the lap index read from that model, to every registered
 * listener. initTrainDataLabViewModel must run before acceptTrainData or getTrainLabDataBean,
 * because both dereference the lap view model it assigns.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import java.util.concurrent.ConcurrentLinkedQueue;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.bean.TrainDataBean;
import tech.quatabex.blackhawk.bean.TrainLabDataBean;

public class TrainDataViewModel {

   private static TrainDataViewModel viewModel;
    private TrainDataLabViewModel trainDataLabViewModel;

    /**
     * A concurrent queue lets listeners be added or removed while messageDistribution is
     * iterating, without a ConcurrentModificationException.
     */
    private ConcurrentLinkedQueue<ITrainDataViewModel> listeners = new ConcurrentLinkedQueue<>();

    private TrainDataViewModel() {

    }

    /**
     * Lazily creates the single instance on first use, taking the class lock only while the field
     * is still null.
     */
    public static TrainDataViewModel instance() {

        if (viewModel == null) {
            synchronized (TrainDataViewModel.class) {
                if (viewModel == null) {
                    viewModel = new TrainDataViewModel();
                }
            }
        }
        return viewModel;
    }

    public void initTrainDataLabViewModel() {
        if (trainDataLabViewModel == null) {
            trainDataLabViewModel = TrainDataLabViewModel.instance();
        }
        trainDataLabViewModel.init();
        // A stored lap column of 0 or more becomes a 1-based lap index (column 2 gives index 3).
        // The column is then reset to -1 so the same value is not applied on a later init.
        if (App.dataManager.getLapColumn() >= 0) {
            trainDataLabViewModel.setLabIndex(App.dataManager.getLapColumn() + 1);
        }
        App.dataManager.setLapColumn(-1);
    }

    public void addListener(ITrainDataViewModel listener) {
        listeners.add(listener);
    }

    public void removeListener(ITrainDataViewModel listener) {
        listeners.remove(listener);
    }

    public void acceptTrainData(TrainDataBean beans) {
        trainDataLabViewModel.ansyTrainDataLabBean(beans);
        // Listeners receive the lap index read after the lap model has been given this bean.
        if (listeners != null && listeners.size() > 0) {
            messageDistribution(beans, trainDataLabViewModel.getLabIndex());
        }
    }

    private void messageDistribution(TrainDataBean beans, int labIndex) {

        for (ITrainDataViewModel listener : listeners) {
            listener.doDetailOperationBySeconds(beans, labIndex);
        }
    }

    public TrainLabDataBean getTrainLabDataBean() {
        return trainDataLabViewModel.getTrainLabDataBean();
    }

    public interface ITrainDataViewModel {

        void doDetailOperationBySeconds(TrainDataBean beans, int labIndex);

    }
}
