/*
 * Stores the given ScoreClassifyPresenter in a UserCommentListFragment's presenter field;
 * UserCommentFragment takes the same presenter type.
 */
package app.ui.injector;

import app.presenter.ScoreClassifyPresenter;

import com.st.main.view.fragment.UserCommentListFragment;

public final class UserCommentListFragmentInjector {

    public static void injectPresenter(UserCommentListFragment fragment, ScoreClassifyPresenter presenter) {
        fragment.presenter = presenter;
    }
}
