package com.melnelor.dasc.actuator.api;

public interface HeathSvc {

    void checkAppHealth();
}
