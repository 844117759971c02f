/*
 * Supplies RatingViewModel instances to Dagger from six stored providers: navigation controller,
 * data sender, MixpanelHelper, and use cases for posting ratings, posting comments and deleting
 * reviews. The constructor and create only keep the providers. get resolves all six in order and
 * passes them to newInstance, which calls the RatingViewModel constructor, so each call yields a
 * new view model.
 */
package com.renralin.mvvm.main.rating;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.usecases.DeleteReviewUseCase;
import com.renralin.usecases.PostCommentUseCase;
import com.renralin.usecases.PostRatingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<PostRatingUseCase> postRatingUseCaseProvider;

  private final Provider<PostCommentUseCase> postCommentUseCaseProvider;

  private final Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider;

  /**
   * Stores the providers without resolving them or checking them for null.
   */
  public RatingViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<PostRatingUseCase> postRatingUseCaseProvider,
      Provider<PostCommentUseCase> postCommentUseCaseProvider,
      Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.postRatingUseCaseProvider = postRatingUseCaseProvider;
    this.postCommentUseCaseProvider = postCommentUseCaseProvider;
    this.deleteReviewUseCaseProvider = deleteReviewUseCaseProvider;
  }

  /**
   * Providers are asked in argument order. If any of them throws, the ones earlier in the list
   * have already been resolved and no view model is built.
   */
  @Override
  public RatingViewModel get() {
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), mixpanelHelperProvider.get(), postRatingUseCaseProvider.get(), postCommentUseCaseProvider.get(), deleteReviewUseCaseProvider.get());
  }

  /**
   * Same as the constructor, with the same parameter order, returning a new factory on each call
   * with no caching.
   */
  public static RatingViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<PostRatingUseCase> postRatingUseCaseProvider,
      Provider<PostCommentUseCase> postCommentUseCaseProvider,
      Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider) {
    return new RatingViewModel_Factory(navigationControllerProvider, dataSenderProvider, mixpanelHelperProvider, postRatingUseCaseProvider, postCommentUseCaseProvider, deleteReviewUseCaseProvider);
  }

  /**
   * Lets callers holding ready values build the view model without providers. Arguments pass
   * through unchecked, so nulls reach the RatingViewModel constructor as given.
   */
  public static RatingViewModel newInstance(NavigationController navigationController,
      DataSender dataSender, MixpanelHelper mixpanelHelper, PostRatingUseCase postRatingUseCase,
      PostCommentUseCase postCommentUseCase, DeleteReviewUseCase deleteReviewUseCase) {
    return new RatingViewModel(navigationController, dataSender, mixpanelHelper, postRatingUseCase, postCommentUseCase, deleteReviewUseCase);
  }
}
