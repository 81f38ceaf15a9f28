/*
 * Hands the module's PublishSubject of player command events to the graph. get() forwards to the
 * static helper, which calls the module and rejects a null result.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.event.player.command.PlayerCommandEvent;

import rx.subjects.PublishSubject;

public final class AreenaModule_ProvidePlayerCommandSubjectFactory implements Factory<PublishSubject<PlayerCommandEvent>> {
  private final AreenaModule module;

  public AreenaModule_ProvidePlayerCommandSubjectFactory(AreenaModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<PlayerCommandEvent> get() {
    return providePlayerCommandSubject(module);
  }

  public static AreenaModule_ProvidePlayerCommandSubjectFactory create(AreenaModule module) {
    return new AreenaModule_ProvidePlayerCommandSubjectFactory(module);
  }

  public static PublishSubject<PlayerCommandEvent> providePlayerCommandSubject(
      AreenaModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a missing subject.
    return Preconditions.checkNotNullFromProvides(module.providePlayerCommandSubject());
  }
}
