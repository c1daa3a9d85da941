// Stand-in for the com.melnelor.bdf framework, written from its callers.
package com.melnelor.bdf.framework.core.controller;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.bdf.base.common.exception.BusinessException;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class BaseController {

    @Autowired
    ObjectMapper objectMapper;

    protected String success() {
        return success(null);
    }

    protected String success(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", true);
        result.put("data", data);
        return toJson(result);
    }

    @ExceptionHandler(BusinessException.class)
    @ResponseBody
    public String failure(BusinessException e) {
        return toJson(Map.of("success", false, "message", e.getMessage()));
    }

    String toJson(Object value) {
        try {
            return objectMapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
