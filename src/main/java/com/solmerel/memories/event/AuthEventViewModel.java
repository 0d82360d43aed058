package com.solmerel.memories.event;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0006\u0010\u0007R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\t\u0010\u0007\u00a8\u0006\n"}, d2 = {"Lcom/solmerel/memories/event/EventViewModel;", "Landroidx/lifecycle/ViewModel;", "()V", "loginEvent", "Landroidx/lifecycle/MutableLiveData;", "", "getLoginEvent", "()Landroidx/lifecycle/MutableLiveData;", "logoutEvent", "getLogoutEvent", "app_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class AuthEventViewModel extends androidx.lifecycle.ViewModel {
    @org.jetbrains.annotations.NotNull()
    private final androidx.lifecycle.MutableLiveData<java.lang.Boolean> logoutEvent = new androidx.lifecycle.MutableLiveData<>();
    @org.jetbrains.annotations.NotNull()
    private final androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginEvent = new androidx.lifecycle.MutableLiveData<>();
    
    public AuthEventViewModel() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> getLogoutEvent() {
        return logoutEvent;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> getLoginEvent() {
        return loginEvent;
    }
}
