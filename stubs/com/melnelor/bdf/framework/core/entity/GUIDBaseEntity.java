// Stand-in for the com.melnelor.bdf framework, written from its callers.
package com.melnelor.bdf.framework.core.entity;

import java.util.UUID;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;

@MappedSuperclass
public abstract class GUIDBaseEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    Integer id;

    String guid;

    @PrePersist
    void newGuid() {
        if (guid == null) {
            guid = UUID.randomUUID().toString();
        }
    }

    public Integer getId() {
        return id;
    }

    public String getGuid() {
        return guid;
    }
}
