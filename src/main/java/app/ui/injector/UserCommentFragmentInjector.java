/*
 * Stores the given ScoreClassifyPresenter in a UserCommentFragment's presenter field;
 * UserCommentListFragment takes the same presenter type.
 */
package app.ui.injector;

import app.presenter.ScoreClassifyPresenter;

import com.st.main.view.fragment.UserCommentFragment;

public final class UserCommentFragmentInjector {

    public static void injectPresenter(UserCommentFragment fragment, ScoreClassifyPresenter presenter) {
        fragment.presenter = presenter;
    }
}
