package com.sysator.carenetukemployee.ui.base;

/**
 * A common presenter and view
 * <h1>BaseContract</h1>
 */
public interface BaseContract {

    /**
     * Presenter to perform network call and process the response
     * <h1>Presenter</h1>
     */
    interface Presenter {
        /**
         * Lifecycle hooks that the view calls around its own visibility.
         */
        void start();

        void stop();
    }

    /**
     * View for data population
     * <h1>View</h1>
     *
     * @param <T> Generic parameter extending Presenter
     */
    interface View<T extends Presenter> {
        /**
         * @param presenter Presenter associated with the view
         */
        void setPresenter(T presenter);
    }
}
