/*
 * Gives a LiveData of the current user's response count. The user id is read once when invoke runs
 * and selects the count source, and that source goes through Transformations.c with a callback
 * bound to this, which yields a MediatorLiveData.
 */
package ru.melrivel.app2.shared.scenarios;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import countmapping.ResponseCountMapper;

import responsecount.ResponseCountRepository;

import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount;

import app.holders.TagHolder;

import users.UserInfo;

public final class GetUserResponseCountScenario {
    public final ResponseCountRepository responseCountRepository;
    public final ResponseCountMapper responseCountMapper;
    public final TagHolder userRepository;

    public GetUserResponseCountScenario(TagHolder tagHolder, ResponseCountRepository responseCountRepository, ResponseCountMapper responseCountMapper) {
        this.userRepository = tagHolder;
        this.responseCountRepository = responseCountRepository;
        this.responseCountMapper = responseCountMapper;
    }

    public final MediatorLiveData invoke() {
        Integer num;
        UserInfo user = this.userRepository.source.getCurrentUser();
        if (user != null) {
            num = user.id;
        } else {
            num = null;
        }
        LiveData<VacancyResponseCount> responseCount;
        // No user, or a user whose id is null, gets a MutableLiveData holding null instead of a
        // dao query. Since the id is read only once, a later change of current user does not
        // switch the returned LiveData to the dao.
        if (num != null) {
            responseCount = this.responseCountRepository.dao.getByUserId(num.intValue());
        } else {
            responseCount = new MutableLiveData<>(null);
        }
        return Transformations.c(responseCount, new GetUserResponseCountScenario$invoke$1(this));
    }
}
