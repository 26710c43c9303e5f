package com.briroto.share.ui.login;

/**
 * Sends the questionnaire answers once the click that ended it has stored its answer.
 */
class RegistrationProblemSubmitTask implements Runnable {
    final RegistrationProblemActivity activity;

    RegistrationProblemSubmitTask(RegistrationProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the main thread through the activity's handler, after the click that posted it
        // has returned.
        activity.submitAnswers();
    }
}
