CREATE INDEX IF NOT EXISTS railways_code ON railways(code);
