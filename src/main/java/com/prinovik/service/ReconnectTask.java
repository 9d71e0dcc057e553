/*
 * Closes the service's connection through XmppThread.connect, run on a separate thread.
 */
package com.prinovik.service;

class ReconnectTask implements Runnable {
    ReconnectTask(final PaopaoService.LocalBinder binder) {
            this.binder = binder;
    }

    @Override
    public void run() {
            binder.getService().xmppThread.connect();
    }

    final PaopaoService.LocalBinder binder;
}
