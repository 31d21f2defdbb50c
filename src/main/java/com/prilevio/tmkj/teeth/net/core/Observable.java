/*
 * Base type passed as the source to each Observer.
 */
package com.prilevio.tmkj.teeth.net.core;

/**
 * What an Observer is told about in update(Observable, BaseResponse): the manager that ran the
 * request. Observers are handed in with each request instead of being registered here, so this
 * level keeps no list; subclasses drop the observer's pending work in deleteObserver.
 */
public class Observable {

    /**
     * Empty here, so on a plain Observable the call has no effect.
     */
    public synchronized void deleteObserver(Observer o) {
    }

}
