/*
 * Stand-in for the materialshowcaseview library (not served by a registry), written for this app
 * from what MainActivity calls: the delay before each showcase item is shown.
 */
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    int delay = 0;

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
