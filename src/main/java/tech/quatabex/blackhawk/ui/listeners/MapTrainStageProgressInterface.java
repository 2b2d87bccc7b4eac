/*
 * Callbacks that report a staged process's current stage position, its total count and the stage
 * name.
 */
package tech.quatabex.blackhawk.ui.listeners;

public interface MapTrainStageProgressInterface
{
    void onUpdateStage(int present, int size);
    void onUpdateStageName(String stageName);
}
